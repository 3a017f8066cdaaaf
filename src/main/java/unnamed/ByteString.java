package unnamed;

/** An immutable run of bytes as a protobuf message field holds it. */
public interface ByteString {
    ByteString EMPTY = LiteralByteString.EMPTY;

    int size();

    /** Copies the first length bytes into target, from its start. */
    void copyTo(byte[] target, int length);
}
