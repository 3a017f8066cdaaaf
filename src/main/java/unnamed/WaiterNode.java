package unnamed;

/** One thread waiting on a future; next links the stack of waiters. */
public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;
}
