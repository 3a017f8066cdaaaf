/*
 * Base for a coroutine that is also a cancellable job. The constructor links it to the parent job
 * found in the caller's context and builds its own context with itself added. resumeWith turns a
 * failed result into a FailedState, tries to complete, and finishes only when completion is not
 * pending; onCompletion then routes to onResult or onCancelled. startCoroutine launches a block in
 * one of four ways chosen by the start mode's ordinal.
 */
package unnamed;

import kotlin.Unit;

public abstract class CoroutineBase extends CancelableCall implements Resumable, Disposable {
    public final CallContext context;

    /**
     * initParent runs before the context is built, and the context includes this job, so
     * coroutines started with it see this job as their parent.
     */
    public CoroutineBase(CallContext parentContext, boolean active) {
        super(active);
        initParent((JobHandle) parentContext.get(JobKey.INSTANCE));
        this.context = parentContext.plus(this);
    }

    @Override
    public final CallContext getScope() {
        return this.context;
    }

    @Override
    public final CallContext getContext() {
        return this.context;
    }

    @Override
    public final String getCancelMessage() {
        return getClass().getSimpleName() + " was cancelled";
    }

    /**
     * Hook for a successful completion; empty by default.
     */
    public void onResult(Object result) {}

    /**
     * Hook for a failed completion; `cancelled` is true when the failure is marked handled.
     */
    public void onCancelled(boolean cancelled, Throwable cause) {}

    @Override
    public final void resumeWith(Object result) {
        // A non-null error means the result is a failure; it becomes an unhandled FailedState
        // before completion.
        Throwable error = Outcome.errorOf(result);
        if (error != null) {
            result = new FailedState(false, error);
        }
        Object state = makeCompleting(result);
        // PENDING means completion must wait, so afterCompleting is not run yet.
        if (state == CompletionMarkers.PENDING) {
            return;
        }
        afterCompleting(state);
    }

    @Override
    public final void onCompletion(Object state) {
        if (state instanceof FailedState) {
            FailedState failure = (FailedState)state;
            Throwable cause = failure.cause;
            onCancelled(FailedState.HANDLED.get(failure) == 1, cause);
            return;
        }
        onResult(state);
    }

    @Override
    public final void attachHandle(CompletionError error) {
        // Sends the error to the exception handling of this job's context.
        ExceptionHandlers.handle(this.context, error);
    }

    public final void startCoroutine(StartMode start, CoroutineBase receiver, SuspendBlock block) {
        // Ordinal 0 dispatches a cancellable start, 1 starts nothing, 2 dispatches a plain resume,
        // 3 runs the block at once on the calling thread.
        int i = start.ordinal();
        switch (i) {
            case 0:
                try {
                    Dispatch.resumeCancellable(Coroutines.intercepted(Coroutines.create(receiver, this, block)), Unit.INSTANCE);
                } catch (Throwable e) {
                    // The job is completed with the unwrapped cause, then the same cause is
                    // rethrown to the caller.
                    if (e instanceof WrappedFailure) {
                        e = ((WrappedFailure)e).cause;
                    }
                    resumeWith(Results.failure(e));
                    throw sneakyThrow(e);
                }
                break;
            case 1:
                // Nothing is started here.
                break;
            case 2:
                // Unlike ordinal 0, exceptions here reach the caller without completing the job.
                Coroutines.intercepted(Coroutines.create(receiver, this, block)).resumeWith(Unit.INSTANCE);
                break;
            case 3:
                Object result;
                try {
                    CallContext ctx = this.context;
                    // The thread context is switched for the block and restored in the finally,
                    // even if the block throws.
                    Object oldState = ThreadContexts.update(ctx, null);
                    try {
                        // Blocks that are not ContinuationBase go through startUndispatched;
                        // others are invoked directly.
                        if (!(((Object) block) instanceof ContinuationBase)) {
                            result = Coroutines.startUndispatched(block, receiver, this);
                        } else {
                            result = block.invoke(receiver, this);
                        }
                    } finally {
                        ThreadContexts.restore(ctx, oldState);
                    }
                } catch (Throwable error) {
                    if (error instanceof WrappedFailure) {
                        error = ((WrappedFailure)error).cause;
                    }
                    // A failure completes the job and is not rethrown, unlike ordinal 0.
                    resumeWith(Results.failure(error));
                    break;
                }
                // The suspended marker means the block will resume this coroutine later; any other
                // value completes it now.
                if (result != CoroutineMarkers.COROUTINE_SUSPENDED) {
                    resumeWith(result);
                }
                break;
            default:
                Unreachable.fail();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged; the return type lets
        // callers write `throw sneakyThrow(e)` to satisfy flow analysis.
        throw (T) thrown;
    }
}
