package unnamed;

import java.io.IOException;

/** The input an extractor reads; it can also be peeked ahead of the read position. */
public interface ExtractorInput {
    /** Reads up to length bytes; the count read, or -1 at the end of the input. */
    int read(byte[] target, int offset, int length) throws IOException;

    /** The length of the input in bytes, or -1 when unknown. */
    long getLength();

    void peekFully(byte[] target, int offset, int length) throws IOException;

    void advancePeekPosition(int length) throws IOException;

    /** Moves the peek position back to the read position. */
    void resetPeekPosition();
}
