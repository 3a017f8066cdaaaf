package unnamed;

/** One track: its time base and its samples (TrackSample items). */
public final class TrackEntry {
    public final TimeBase timeBase;
    public final ByteSequence samples;

    public TrackEntry(TrackMap map) {
        this.timeBase = map.timeBase;
        this.samples = ((ByteOutput) map.sink).build();
    }
}
