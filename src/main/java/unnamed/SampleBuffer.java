package unnamed;

/**
 * A byte array read from offset up to limit. setSize reuses the array when it is large enough.
 */
public final class SampleBuffer {
    public byte[] data;
    public int offset;
    public int limit;

    public SampleBuffer() {
        this.data = new byte[0];
    }

    public SampleBuffer(int capacity) {
        this.data = new byte[capacity];
        this.limit = capacity;
    }

    /** Readies the buffer for size bytes from offset 0; the array grows only when too small. */
    public void setSize(int size) {
        if (data.length < size) {
            data = new byte[size];
        }
        offset = 0;
        limit = size;
    }

    /** The bytes left to read. */
    public int size() {
        return limit - offset;
    }
}
