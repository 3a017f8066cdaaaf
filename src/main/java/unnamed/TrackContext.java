package unnamed;

/** A track being added to the output: the writer (a MuxerWriter) that it goes to. */
public final class TrackContext {
    public final Object writer;

    public TrackContext(Object writer) {
        this.writer = writer;
    }
}
