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

    public void setPosition(int position) {
        this.offset = position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void skipBytes(int count) {
        offset += count;
    }

    public int readUnsignedByte() {
        return data[offset++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** Four bytes of which only the low seven bits count, as ID3 sizes are written. */
    public int readSynchSafeInt() {
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }
}
