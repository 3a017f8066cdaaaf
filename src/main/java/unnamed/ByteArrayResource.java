/*
 * Wraps a byte array as a resource whose get returns that same array.
 */
package unnamed;

/** A resource that holds bytes. */
public final class ByteArrayResource implements ResourceHandle {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // Refused here, so get never returns null.
        if (bytes == null) {
            throw new NullPointerException("Bytes must not be null");
        }
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }
}
