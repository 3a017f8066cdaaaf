package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** A failed state that also tells whether its cause was handled (1) or not yet (0). */
public final class FailedState extends FailedResult {
    private volatile int handled;
    public static final AtomicIntegerFieldUpdater<FailedState> HANDLED =
            AtomicIntegerFieldUpdater.newUpdater(FailedState.class, "handled");

    public FailedState(boolean handled, Throwable cause) {
        super(cause);
        this.handled = handled ? 1 : 0;
    }

    /** Marks the cause handled; true only for the first caller. */
    public boolean makeHandled() {
        return HANDLED.compareAndSet(this, 0, 1);
    }
}
