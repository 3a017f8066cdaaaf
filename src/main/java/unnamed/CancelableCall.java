package unnamed;

import java.util.concurrent.CancellationException;

/** A job that can be cancelled from outside. */
public abstract class CancelableCall extends JobCore implements CancellableJob {
    public CancelableCall(boolean active) {
        super(active);
    }

    @Override
    public void cancel(CancellationException cancellationException) {
        cancel((Throwable) cancellationException);
    }
}
