package unnamed;

/**
 * Key material that is kept secret: it is not printed, and it is read out only on purpose with
 * toByteArray. kind tells the uses of this class apart; the key parsers pass 14.
 */
public final class SecretBytes {
    public final ByteSequence value;
    public final int kind;

    public SecretBytes(ByteSequence value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public int size() {
        return value.size();
    }

    public byte[] toByteArray() {
        return value.toByteArray();
    }

    @Override
    public String toString() {
        return "SecretBytes(size=" + value.size() + ")";
    }
}
