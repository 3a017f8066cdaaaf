package unnamed;

/** An immutable run of bytes as protobuf messages hold them; hash caches hashCode (0: not yet). */
public abstract class ByteStringBase implements Iterable, ByteString {
    public int hash;

    public abstract byte byteAt(int index);

    /** Copies the first length bytes into target, from its start. */
    public abstract void copyTo(byte[] target, int length);

    public abstract int size();

    @Override
    public int hashCode() {
        int h = hash;
        if (h == 0) {
            int size = size();
            h = size;
            for (int i = 0; i < size; i++) {
                h = h * 31 + byteAt(i);
            }
            if (h == 0) {
                h = 1;
            }
            hash = h;
        }
        return h;
    }
}
