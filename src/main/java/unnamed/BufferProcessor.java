package unnamed;

import java.nio.ByteBuffer;

/** Consumes buffers handed over by a producer. Companion is the shared instance. */
public final class BufferProcessor {
    public static final BufferProcessor Companion = new BufferProcessor();

    private BufferProcessor() {
    }

    /** Marks every remaining byte of the buffer as read: its position moves to its limit. */
    public static void process(ByteBuffer buffer) {
        buffer.position(buffer.limit());
    }
}
