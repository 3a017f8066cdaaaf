package unnamed;

/** A channel with a buffer of the given capacity that waits for room when the buffer is full. */
public class BufferedChannel {
    /** Marks a slot that holds no element. */
    public static final Object EMPTY = new Object();

    public final int capacity;
    public final PermissionsCallback onUndeliveredElement;

    public BufferedChannel(int capacity, PermissionsCallback onUndeliveredElement) {
        this.capacity = capacity;
        this.onUndeliveredElement = onUndeliveredElement;
    }
}
