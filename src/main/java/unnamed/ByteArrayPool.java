package unnamed;

/** A pool of reusable byte arrays for the image loader's decoders. */
public interface ByteArrayPool {
    /** A byte array of at least size bytes. */
    byte[] get(int size);

    /** Returns an array to the pool. */
    void put(byte[] array);
}
