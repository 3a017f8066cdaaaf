package unnamed;

/** One sample of a track and the source it was read from. */
public final class TrackSample {
    public final LocationSource source;

    public TrackSample(TrackBuilder builder) {
        this.source = builder.source;
    }

    public TrackBuilder toBuilder() {
        return new TrackBuilder(source);
    }
}
