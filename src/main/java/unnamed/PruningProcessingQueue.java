package unnamed;

/** Queues elements and hands all that are waiting to onPrune at once. */
public final class PruningProcessingQueue {
    public final DequeList pending = new DequeList();
    public final ElementChannel channel = new ElementChannel();
    public final PermissionsCallback onPrune;
    /** The suspending function each element goes through after pruning. */
    public Object processor;

    public PruningProcessingQueue(PermissionsCallback onPrune) {
        this.onPrune = onPrune;
    }
}
