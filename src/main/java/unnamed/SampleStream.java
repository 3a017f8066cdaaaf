package unnamed;

/** A stream of media samples that a renderer reads from. */
public interface SampleStream {
    /** Throws an error that stopped loading, if there is one. */
    void maybeThrowError();

    /** Whether a sample or format can be read now. */
    boolean isReady();

    /** Skips samples up to positionUs; returns how many were skipped. */
    int skipData(long positionUs);

    /** Reads a format or sample into formatHolder or buffer; returns the result code (-3: nothing read). */
    int readData(SaveTarget formatHolder, FrameBuffer buffer, int readFlags);
}
