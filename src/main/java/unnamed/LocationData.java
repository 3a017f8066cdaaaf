package unnamed;

/** The timing of a sample's source: its offset and its rebased time. */
public final class LocationData {
    public final long offset;
    public final long time;

    public LocationData(LocationFieldBuilder builder) {
        this.offset = builder.offset;
        this.time = builder.time;
    }

    /** A builder holding these values. */
    public LocationFieldBuilder build() {
        LocationFieldBuilder builder = new LocationFieldBuilder();
        builder.offset = offset;
        builder.time = time;
        return builder;
    }
}
