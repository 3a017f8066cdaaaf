package unnamed;

import java.util.Arrays;

/**
 * An immutable run of bytes, as protobuf messages hold them (key values, serialized parameters).
 * The bytes are copied in, and toByteArray hands out a copy, so no caller can change them.
 */
public class KeyTypeUrl {
    public static final KeyTypeUrl EMPTY = new KeyTypeUrl(new byte[0]);

    private final byte[] bytes;

    protected KeyTypeUrl(byte[] bytes) {
        this.bytes = bytes;
    }

    public static KeyTypeUrl copyOf(byte[] bytes) {
        return copyOf(bytes, 0, bytes.length);
    }

    public static KeyTypeUrl copyOf(byte[] bytes, int offset, int length) {
        return new KeyTypeUrl(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    public boolean isEmpty() {
        return bytes.length == 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyTypeUrl && Arrays.equals(bytes, ((KeyTypeUrl) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return "KeyTypeUrl(size=" + bytes.length + ")";
    }
}
