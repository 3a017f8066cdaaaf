package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A cancellable continuation: resumed or cancelled once. A result that arrives before the caller
 * suspends is answered by getResult; one that arrives after goes to the delegate. While
 * suspended it is a child of the job in its context, which cancels it on failure.
 */
public final class Continuation2 implements Continuation {
    private static final Object ACTIVE = new MarkerSymbol("ACTIVE");
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;

    public final Continuation delegate;
    private volatile Object state = ACTIVE;
    private volatile int decision;
    private static final AtomicReferenceFieldUpdater STATE =
            AtomicReferenceFieldUpdater.newUpdater(Continuation2.class, Object.class, "state");
    private static final AtomicIntegerFieldUpdater<Continuation2> DECISION =
            AtomicIntegerFieldUpdater.newUpdater(Continuation2.class, "decision");

    private Segment cancelSegment;
    private int cancelIndex;
    private volatile CompletionNode parentNode;
    private static final AtomicReferenceFieldUpdater<Continuation2, CompletionNode> PARENT_NODE =
            AtomicReferenceFieldUpdater.newUpdater(Continuation2.class, CompletionNode.class, "parentNode");

    public Continuation2(Continuation delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    /** Neither resumed nor cancelled yet. */
    public boolean isActive() {
        return STATE.get(this) == ACTIVE;
    }

    public boolean isReusable() {
        return delegate instanceof ReusableDispatch && ReusableDispatch.STATE_UPDATER.get(delegate) != null;
    }

    /** On cancellation the cell of the segment is given up. */
    public void onCancelled(Segment segment, int index) {
        cancelSegment = segment;
        cancelIndex = index;
    }

    @Override
    public void resumeWith(Object result) {
        if (result instanceof ResultFailure) {
            result = Results.failure(((ResultFailure) result).exception);
        }
        if (STATE.compareAndSet(this, ACTIVE, new Object[] {result})) {
            dispatchResume(result);
        }
    }

    /** Resumes with the value; when already cancelled the handler gets the value's chance instead. */
    public void resume(Object value, CancellationHandler onCancellation) {
        if (STATE.compareAndSet(this, ACTIVE, new Object[] {value})) {
            dispatchResume(value);
            return;
        }
        Object current = STATE.get(this);
        if (onCancellation != null && current instanceof FailedState) {
            onCancellation.invoke(((FailedState) current).cause);
        }
    }

    /** Cancels unless already resumed: the cell is given up and the caller resumes with the cause. */
    public boolean cancel(Throwable cause) {
        FailedState cancelled = new FailedState(false, cause != null ? cause : new CancellationException("Continuation was cancelled"));
        if (!STATE.compareAndSet(this, ACTIVE, cancelled)) {
            return false;
        }
        if (cancelSegment != null) {
            cancelSegment.onCancellation(cancelIndex, cancelled.cause, getContext());
        }
        dispatchResume(Results.failure(cancelled.cause));
        return true;
    }

    /** The cause a parent job's end gives its children. */
    public Throwable getCancellationCause(JobCore parent) {
        Object parentState = JobCore.STATE.get(parent);
        if (parentState instanceof FailedResult) {
            return ((FailedResult) parentState).cause;
        }
        return new CancellationException("Parent job is completed");
    }

    /** Stops being a child of the job in the context. */
    public void detachChild() {
        CompletionNode node = PARENT_NODE.getAndSet(this, null);
        if (node != null) {
            node.dispose();
        }
    }

    /** Gives back a claimed reusable slot after a failure, and stops being a child. */
    public void release() {
        if (delegate instanceof ReusableDispatch) {
            ((ReusableDispatch) delegate).release();
        }
        detachChild();
    }

    /** The result if it already came, else the suspension marker (the caller then waits for it). */
    public Object getResult() {
        if (DECISION.compareAndSet(this, UNDECIDED, SUSPENDED)) {
            Object job = getContext().get(JobKey.INSTANCE);
            if (job instanceof JobCore && STATE.get(this) == ACTIVE && !isReusable()) {
                SuspendResumeTask node = new SuspendResumeTask(this, 0);
                ((JobCore) job).attachNode(node);
                parentNode = node;
                if (STATE.get(this) != ACTIVE) {
                    detachChild();
                }
            }
            return CoroutineMarkers.COROUTINE_SUSPENDED;
        }
        Object current = STATE.get(this);
        if (current instanceof FailedState) {
            throw sneakyThrow(((FailedState) current).cause);
        }
        Object result = ((Object[]) current)[0];
        Throwable error = Outcome.errorOf(result);
        if (error != null) {
            throw sneakyThrow(error);
        }
        return result;
    }

    private void dispatchResume(Object result) {
        if (DECISION.compareAndSet(this, UNDECIDED, RESUMED)) {
            return;
        }
        detachChild();
        if (delegate instanceof ReusableDispatch) {
            ((ReusableDispatch) delegate).release();
        }
        delegate.resumeWith(result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
