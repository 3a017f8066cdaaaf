package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A callable scheduled on a handler at runAtMillis; its future is settled through the completer
 * in completerRef, which is taken out once, by the run or by a cancel.
 */
public final class ScheduledFutureState implements Runnable {
    public final AtomicReference completerRef = new AtomicReference(null);
    public final long runAtMillis;
    public final Callable callable;

    public ScheduledFutureState(long runAtMillis, Callable callable) {
        this.runAtMillis = runAtMillis;
        this.callable = callable;
    }

    @Override
    public void run() {
        FutureCompleter completer = (FutureCompleter) completerRef.getAndSet(null);
        if (completer != null) {
            try {
                completer.set(callable.call());
            } catch (Exception e) {
                completer.setException(e);
            }
        }
    }
}
