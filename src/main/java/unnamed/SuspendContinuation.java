package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** The continuation of a caller that collects a flow; any continuation can be taken as one. */
public interface SuspendContinuation extends Continuation {
    static SuspendContinuation of(Continuation continuation) {
        if (continuation instanceof SuspendContinuation) {
            return (SuspendContinuation) continuation;
        }
        return new SuspendContinuation() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
