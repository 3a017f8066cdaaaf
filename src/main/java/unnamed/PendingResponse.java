package unnamed;

/** The observer that a loader's results are delivered to once it is attached to its owner. */
public interface PendingResponse extends ListenerHandle {
}
