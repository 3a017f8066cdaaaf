package unnamed;

/** Builds a TrackSample: its source. */
public final class TrackBuilder {
    public LocationSource source;

    public TrackBuilder(LocationSource source) {
        this.source = source;
    }
}
