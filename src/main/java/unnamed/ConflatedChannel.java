package unnamed;

/** A buffered channel that drops the oldest or the latest element instead of waiting when full. */
public final class ConflatedChannel extends BufferedChannel {
    public final BufferOverflow onBufferOverflow;

    public ConflatedChannel(int capacity, BufferOverflow onBufferOverflow, PermissionsCallback onUndeliveredElement) {
        super(capacity, onUndeliveredElement);
        this.onBufferOverflow = onBufferOverflow;
    }
}
