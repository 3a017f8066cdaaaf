package unnamed;

import kotlin.coroutines.Continuation;

/** Resumes continuations through their dispatcher. */
public final class Dispatch {
    private Dispatch() {
    }

    /** Resumes with the value; an error thrown while dispatching comes back as a WrappedFailure. */
    public static void resumeCancellable(Continuation continuation, Object value) {
        try {
            continuation.resumeWith(value);
        } catch (Throwable e) {
            throw new WrappedFailure(e);
        }
    }
}
