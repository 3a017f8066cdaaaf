package unnamed;

/** Writes samples through a muxer (a MediaMuxerWrapper) until it is finished. */
public final class MuxerWriter {
    public final Object muxer;
    public boolean finished;

    public MuxerWriter(Object muxer) {
        this.muxer = muxer;
    }
}
