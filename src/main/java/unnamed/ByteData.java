package unnamed;

/** A run of bytes held as given (a key's output prefix or raw key bytes). */
public final class ByteData {
    public final byte[] bytes;

    public ByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }
}
