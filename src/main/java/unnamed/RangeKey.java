/*
 * Names a dynamic range and compares by that name alone, so two separately built keys match as map
 * or set keys.
 */
package unnamed;

/** A dynamic range of video, by name. */
public final class RangeKey {
    public final String name;

    public RangeKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // Keys with equal names are equal, which keeps equals in step with hashCode below.
        return other instanceof RangeKey && name.equals(((RangeKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
