package unnamed;

import kotlin.coroutines.Continuation;

/** Makes cancellable continuations. */
public final class Continuations {
    private Continuations() {
    }

    /** A cancellable wrapper of the continuation, claiming its reusable slot when it has one. */
    public static Continuation2 getOrCreateCancellable(Continuation continuation) {
        Continuation2 wrapper = new Continuation2(continuation);
        if (continuation instanceof ReusableDispatch) {
            Throwable cause = ((ReusableDispatch) continuation).claim();
            if (cause != null) {
                wrapper.cancel(cause);
            }
        }
        return wrapper;
    }
}
