/*
 * Batches FrameBuffers into one by copying each accepted frame's data after the data already held.
 * tryAppend keeps the first frame's time and flag 1, and stores the latest frame's time in
 * timestamp. clear resets the count, so the next append starts a new batch.
 */
package unnamed;

public final class FrameBufferQueue extends unnamed.FrameBuffer {
    public int frameCount;
    public int maxFrames;
    public long timestamp;

    public FrameBufferQueue(int i) {
        super(i);
    }

    @Override
    public final void clear() {
        super.clear();
        this.frameCount = 0;
    }

    public final boolean tryAppend(unnamed.FrameBuffer frameBuffer) {
        unnamed.Preconditions2.checkArgument(!frameBuffer.hasFlag(1073741824));
        unnamed.Preconditions2.checkArgument(!frameBuffer.hasFlag(268435456));
        unnamed.Preconditions2.checkArgument(!frameBuffer.hasFlag(4));
        // Both limits apply only once a frame is held, so the first frame is accepted whatever its
        // size; if maxFrames is left at 0, every later append is refused.
        if (hasFrames()) {
            if (this.frameCount >= this.maxFrames) {
                return false;
            }
            java.nio.Buffer buffer = frameBuffer.data;
            if (buffer != null) {
                java.nio.Buffer buffer2 = this.data;
                if (buffer2 != null) {
                    int position = buffer2.position();
                    // The batched data is capped at 3072000 bytes.
                    if (buffer.remaining() + position > 3072000) {
                        return false;
                    }
                }
            }
        }
        int i = this.frameCount;
        this.frameCount = i + 1;
        if (i == 0) {
            timeUs = frameBuffer.timeUs;
            if (frameBuffer.hasFlag(1)) {
                flags = 1;
            }
        }
        java.nio.ByteBuffer byteBuffer = frameBuffer.data;
        if (byteBuffer != null) {
            ensureSpaceForWrite(byteBuffer.remaining());
            // put advances the source buffer's position to its limit, so afterwards the appended
            // frame's data reads as consumed.
            this.data.put(byteBuffer);
        }
        this.timestamp = frameBuffer.timeUs;
        return true;
    }

    public final boolean hasFrames() {
        return this.frameCount > 0;
    }
}
