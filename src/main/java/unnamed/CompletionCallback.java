package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Told when a job completes, with the cause (null when it completed normally); kind picks what
 * it does. Kind 5 settles the completer of the job's future: cancelled for a cancellation,
 * failed for any other cause, else set to Unit.
 */
public final class CompletionCallback {
    public final Object target;
    public final int kind;

    public CompletionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 22: target is a SuccessListener told that a biometric migration succeeded. */
    public void onSuccess(Object result) {
        ((SuccessListener) target).onSuccess(result);
    }

    /** Kind 22: target is a SuccessListener told that a biometric migration failed. */
    public void handleError(Exception exception) {
        ((SuccessListener) target).handleError(exception);
    }

    public void invoke(Throwable cause) {
        switch (kind) {
            case 5: {
                FutureCompleter completer = (FutureCompleter) target;
                if (cause instanceof CancellationException) {
                    completer.setCancelled();
                } else if (cause != null) {
                    completer.setException(cause);
                } else {
                    completer.set(kotlin.Unit.INSTANCE);
                }
                return;
            }
            case 30:
                // target is a child job: a parent that failed or was cancelled cancels it too.
                if (cause != null) {
                    ((JobCore) target).cancel(cause);
                }
                return;
            case 31: {
                // target is a node attached to the job; a disposed node is told nothing.
                CompletionNode node = (CompletionNode) target;
                if (!node.disposed && (cause != null || !node.isDirect())) {
                    node.handleFailure(cause);
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
