/*
 * Adapts a ByteBuffer to an InputStream: each read advances the buffer's own position, and mark
 * and reset save and restore that position.
 */
package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads a byte buffer from its position to its limit. */
public final class ByteBufferInputStream extends InputStream {
    private final ByteBuffer buffer;
    /**
     * -1 means no mark has been set; reset fails until mark is called.
     */
    private int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int available() {
        return buffer.remaining();
    }

    @Override
    public int read() {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        return buffer.get() & 0xFF;
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Reads at most what remains: with 3 bytes left and length 8, 3 bytes are copied and 3 is
        // returned.
        int count = Math.min(length, buffer.remaining());
        buffer.get(target, offset, count);
        return count;
    }

    @Override
    public long skip(long count) {
        // An exhausted buffer gives -1 here rather than 0.
        if (!buffer.hasRemaining()) {
            return -1;
        }
        long skipped = Math.min(count, buffer.remaining());
        buffer.position((int) (buffer.position() + skipped));
        return skipped;
    }

    @Override
    public synchronized void mark(int readLimit) {
        // readLimit is ignored, so the mark stays usable however far reading goes.
        markPosition = buffer.position();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void reset() throws java.io.IOException {
        if (markPosition == -1) {
            throw new java.io.IOException("Cannot reset to unset mark position");
        }
        buffer.position(markPosition);
    }
}
