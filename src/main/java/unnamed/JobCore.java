package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The state of a job: Waiters while incomplete, then its result or a FailedResult. Completing tells onCompletion and then every callback.
 */
public abstract class JobCore extends ContextElement implements JobHandle {
    /** The incomplete state: whether the job is active. */
    public static final class Waiters {
        public final boolean active;

        public Waiters(boolean active) {
            this.active = active;
        }
    }

    private volatile Object state;
    public static final AtomicReferenceFieldUpdater STATE =
            AtomicReferenceFieldUpdater.newUpdater(JobCore.class, Object.class, "state");

    public JobCore(boolean active) {
        super(JobKey.INSTANCE);
        this.state = new Waiters(active);
    }

    /** Makes this job a child of parent: a failing or cancelled parent cancels it. */
    public final void initParent(JobHandle parent) {
        if (parent != null) {
            parent.invokeOnCompletion(new CompletionCallback(this, 30));
        }
    }

    public final boolean isCompleted() {
        return !(STATE.get(this) instanceof Waiters);
    }

    public final boolean isActive() {
        Object current = STATE.get(this);
        return current instanceof Waiters && ((Waiters) current).active;
    }

    /** Moves to the final state; answers it, or CompletionMarkers.PENDING when already complete. */
    public final Object makeCompleting(Object proposed) {
        while (true) {
            Object current = STATE.get(this);
            if (!(current instanceof Waiters)) {
                return CompletionMarkers.PENDING;
            }
            if (STATE.compareAndSet(this, current, proposed)) {
                return proposed;
            }
        }
    }

    /** Tells onCompletion, then each waiting callback with the failure cause (null on success). */
    public void afterCompleting(Object finalState) {
        onCompletion(finalState);
        Throwable cause = finalState instanceof FailedResult ? ((FailedResult) finalState).cause : null;
        for (CompletionCallback callback : takeCallbacks()) {
            try {
                callback.invoke(cause);
            } catch (Throwable error) {
                attachHandle(new CompletionError("Exception in completion handler " + callback + " for " + this, error));
            }
        }
    }

    private List<CompletionCallback> takeCallbacks() {
        synchronized (this) {
            List<CompletionCallback> taken = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
            return taken;
        }
    }

    private final List<CompletionCallback> pendingCallbacks = new ArrayList<>();

    @Override
    public final void invokeOnCompletion(CompletionCallback callback) {
        synchronized (this) {
            if (STATE.get(this) instanceof Waiters) {
                pendingCallbacks.add(callback);
                return;
            }
        }
        Object current = STATE.get(this);
        callback.invoke(current instanceof FailedResult ? ((FailedResult) current).cause : null);
    }

    /** Attaches the node: it is told when this job ends (a direct node only on failure). */
    public final void attachNode(CompletionNode node) {
        node.job = this;
        invokeOnCompletion(new CompletionCallback(node, 31));
    }

    /** Cancels this job with the cause; false when it had already completed. */
    public final boolean cancel(Throwable cause) {
        CancellationException cancellation = cause instanceof CancellationException
                ? (CancellationException) cause : new CancellationException(getCancelMessage());
        if (cause != null && cancellation != cause) {
            cancellation.initCause(cause);
        }
        Object finalState = makeCompleting(new FailedState(false, cancellation));
        if (finalState == CompletionMarkers.PENDING) {
            return false;
        }
        afterCompleting(finalState);
        return true;
    }

    public String getCancelMessage() {
        return "Job was cancelled";
    }

    public abstract void onCompletion(Object finalState);

    /** A completion callback threw; by default the error is raised. */
    public void attachHandle(CompletionError error) {
        throw error;
    }
}
