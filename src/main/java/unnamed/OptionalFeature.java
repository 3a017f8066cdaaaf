package unnamed;

/** An optional Play services module a client may need: its name and version. */
public final class OptionalFeature {
    public final String name;
    public final long version;

    public OptionalFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return name + " v" + version;
    }
}
