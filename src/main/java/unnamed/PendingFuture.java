package unnamed;

import java.util.concurrent.Executor;

/** A result that may not be there yet; listeners run on their executor once it is settled. */
public interface PendingFuture {
    /** Runs the listener on the executor when the result is settled, at once if it already is. */
    void addListener(Runnable listener, Executor executor);
}
