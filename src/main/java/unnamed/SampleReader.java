package unnamed;

/** Reads the queued samples of one track, from a read position. */
public interface SampleReader {
    /** Whether a sample can be read; loadingFinished says that no more samples will come. */
    boolean hasData(boolean loadingFinished);

    /** How many samples may be skipped to reach timeUs. */
    int getAvailable(long timeUs, boolean loadingFinished);

    /** The absolute index of the next sample to read. */
    int getPosition();

    /** Moves the read position on by count samples. */
    void advance(int count);

    /** Reads the next format or sample; returns the result code. */
    int read(SaveTarget formatHolder, FrameBuffer buffer, int readFlags, boolean loadingFinished);
}
