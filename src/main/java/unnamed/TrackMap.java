package unnamed;

/** Builds a track entry: its time base and its samples, collected in sink (a ByteOutput). */
public final class TrackMap {
    public final TimeBase timeBase;
    public final Object sink = new ByteOutput();

    public TrackMap(TimeBase timeBase) {
        this.timeBase = timeBase;
    }
}
