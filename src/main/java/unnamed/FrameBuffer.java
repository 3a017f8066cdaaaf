package unnamed;

import java.nio.ByteBuffer;

/**
 * A buffer of one encoded frame: its bytes, its time in microseconds and its flags. When the data
 * must grow, replacementMode picks the new storage: 1 a heap buffer, 2 a direct buffer, 0 none
 * (growing then fails).
 */
public class FrameBuffer {
    public final int replacementMode;
    public ByteBuffer data;
    public long timeUs;
    public int flags;

    public FrameBuffer(int replacementMode) {
        this.replacementMode = replacementMode;
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    /** Clears the flags and readies the data for writing from the start. */
    public void clear() {
        flags = 0;
        if (data != null) {
            data.clear();
        }
    }

    /** Makes room for length more bytes after the current position, keeping what was written. */
    public final void ensureSpaceForWrite(int length) {
        int capacity = data == null ? 0 : data.capacity();
        int position = data == null ? 0 : data.position();
        int requiredCapacity = position + length;
        if (capacity >= requiredCapacity) {
            return;
        }
        ByteBuffer newData;
        if (replacementMode == 1) {
            newData = ByteBuffer.allocate(requiredCapacity);
        } else if (replacementMode == 2) {
            newData = ByteBuffer.allocateDirect(requiredCapacity);
        } else {
            throw new IllegalStateException("Buffer too small (" + capacity + " < " + requiredCapacity + ")");
        }
        if (data != null) {
            newData.order(data.order());
            if (position > 0) {
                data.flip();
                newData.put(data);
            }
        }
        data = newData;
    }
}
