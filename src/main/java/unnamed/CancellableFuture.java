package unnamed;

/** A future result whose computation can be cancelled. */
public interface CancellableFuture {
    boolean cancel(boolean mayInterruptIfRunning);
}
