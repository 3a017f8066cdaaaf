package unnamed;

/** A piece of work waiting for its turn; run gives its result. */
public interface PendingWork {
    Object run();
}
