/*
 * Value key for an output that is equal by its index alone and printed with an Output- prefix.
 */
package unnamed;

public final class OutputId {
    public final int outputIndex;

    public OutputId(int i) {
        this.outputIndex = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false. hashCode uses the same
        // index, which keeps the two consistent.
        if (!(obj instanceof OutputId)) {
            return false;
        }
        int i = ((OutputId) obj).outputIndex;
        return this.outputIndex == i;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.outputIndex);
    }

    @Override
    public final String toString() {
        return StringFormat.withPrefix(this.outputIndex, "Output-");
    }
}
