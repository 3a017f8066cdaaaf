package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Reads a stream to its end. */
public final class StreamBytes {
    private StreamBytes() {
    }

    public static byte[] read(InputStream stream) throws IOException {
        return stream.readAllBytes();
    }
}
