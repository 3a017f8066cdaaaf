package unnamed;

/** Secret key bytes; kind tells the key family it was made for. */
public final class SecretData {
    public final ByteSequence bytes;
    public final int kind;

    public SecretData(ByteSequence bytes, int kind) {
        this.bytes = bytes;
        this.kind = kind;
    }

    public int size() {
        return bytes.size();
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
