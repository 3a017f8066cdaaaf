package unnamed;

/** The state of a future: its value, and the stacks of its listeners and waiting threads. */
public class FutureCore {
    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile WaiterNode waiters;
}
