package unnamed;

import java.nio.ByteBuffer;

/** Byte buffer helpers of the image loader. */
public final class BufferHelper {
    private BufferHelper() {
    }

    /** Moves the buffer back to its start and returns it. */
    public static ByteBuffer rewind(ByteBuffer buffer) {
        buffer.position(0);
        return buffer;
    }
}
