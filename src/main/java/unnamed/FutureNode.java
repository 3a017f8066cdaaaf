package unnamed;

/** One thread waiting for a FutureState, linked to the node pushed before it. */
public final class FutureNode {
    public volatile Thread thread;
    public volatile FutureNode next;

    public FutureNode(Thread thread) {
        this.thread = thread;
    }
}
