package unnamed;

/** Reads bit fields, most significant bit first, from a byte array up to limit bytes. */
public final class ParsableBitArray {
    public byte[] data;
    public int limit;
    public int bitPosition;

    public ParsableBitArray(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public void setPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    /** Reads count bits (at most 32) as an int. */
    public int readBits(int count) {
        if (bitPosition + count > limit * 8) {
            throw new IllegalStateException("read past limit");
        }
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            bitPosition++;
        }
        return value;
    }
}
