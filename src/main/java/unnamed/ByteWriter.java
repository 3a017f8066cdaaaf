package unnamed;

import java.io.IOException;

/** Writes bytes from a buffer. */
public interface ByteWriter {
    void write(byte[] buffer, int offset, int length) throws IOException;
}
