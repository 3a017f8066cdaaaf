package unnamed;

/** How a coroutine starts: dispatched and cancellable, lazily, dispatched atomically, or at once on this thread. */
public enum StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED
}
