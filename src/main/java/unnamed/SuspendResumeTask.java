/*
 * Completion handler tied to one continuation, with its behavior chosen by mode. Mode 0 reports
 * itself as direct. When it fails, it cancels the continuation with a cause taken from the parent
 * job, first settling any reusable dispatch slot. Every other mode is not direct and simply
 * resumes the continuation with Unit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;

public final class SuspendResumeTask extends CompletionNode {
    public final int mode;

    public final Continuation2 continuation;

    public SuspendResumeTask(Continuation2 continuation, int i) {
        super();
        this.mode = i;
        this.continuation = continuation;
    }

    @Override // unnamed.CompletionNode
    public final boolean isDirect() {
        switch (mode) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override // unnamed.CompletionNode
    public final void handleFailure(Throwable th) {
        switch (mode) {
            case 0:
                Continuation2 continuation = this.continuation;
                // The cause comes from the continuation, given the parent job, not from the
                // throwable passed in.
                Throwable cause = continuation.getCancellationCause(getParentJob());
                if (continuation.isReusable()) {
                    ReusableDispatch dispatch = (ReusableDispatch) continuation.delegate;
                    AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = ReusableDispatch.STATE_UPDATER;
                    // Hand the cause to a claimed reusable slot, or clear the slot before cancelling.
                    claim:
                    while (true) {
                        // If another party already stored a Throwable, nothing more is done here.
                        // A failed compareAndSet retries while the state is unchanged, and
                        // otherwise re-reads it and decides again. A cleared slot leads on to the
                        // normal cancel below.
                        Object state = atomicReferenceFieldUpdater.get(dispatch);
                        MarkerSymbol claimed = CoroutineSymbols.REUSABLE_CLAIMED;
                        if (Intrinsics.areEqual(state, claimed)) {
                            do {
                                if (atomicReferenceFieldUpdater.compareAndSet(dispatch, claimed, cause)) {
                                    return;
                                }
                            } while (atomicReferenceFieldUpdater.get(dispatch) == claimed);
                            continue;
                        }
                        if (state instanceof Throwable) {
                            return;
                        }
                        do {
                            if (atomicReferenceFieldUpdater.compareAndSet(dispatch, state, null)) {
                                break claim;
                            }
                        } while (atomicReferenceFieldUpdater.get(dispatch) == state);
                    }
                }
                // Cancels with the cause, then calls detachChild only when the continuation is not
                // reusable.
                continuation.cancel(cause);
                if (!continuation.isReusable()) {
                    continuation.detachChild();
                }
                break;
            default:
                // The throwable is ignored; the continuation resumes normally with Unit.
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
        }
    }
}
