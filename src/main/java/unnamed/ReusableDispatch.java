package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A dispatched continuation whose cancellable wrapper can be claimed and reused. Its slot holds
 * null, REUSABLE_CLAIMED while a wrapper runs, or a cancellation cause handed over meanwhile.
 */
public final class ReusableDispatch implements Continuation {
    public final Continuation continuation;
    private volatile Object reusable;
    public static final AtomicReferenceFieldUpdater STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ReusableDispatch.class, Object.class, "reusable");

    public ReusableDispatch(Continuation continuation) {
        this.continuation = continuation;
    }

    /** Claims the slot; answers a cause handed over while it was claimed before, else null. */
    public Throwable claim() {
        Object previous = STATE_UPDATER.getAndSet(this, CoroutineSymbols.REUSABLE_CLAIMED);
        return previous instanceof Throwable ? (Throwable) previous : null;
    }

    /** Gives the slot back, if it is still claimed. */
    public void release() {
        STATE_UPDATER.compareAndSet(this, CoroutineSymbols.REUSABLE_CLAIMED, null);
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
