package unnamed;

/** Takes a run of bytes out of a larger array. */
public interface Decoder {
    byte[] copyRange(byte[] source, int offset, int length);
}
