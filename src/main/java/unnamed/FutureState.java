package unnamed;

/**
 * State of a future completed from outside: the stack of threads waiting for it, swapped with
 * compare-and-set (UnsafeUtil.casReference).
 */
public abstract class FutureState {
    /** Top of the stack of waiting threads, or null when none waits. */
    public volatile FutureNode waiters;
}
