package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The continuation of a suspended caller; any Kotlin continuation can be taken as one. */
public interface Continuation extends kotlin.coroutines.Continuation {
    static Continuation of(kotlin.coroutines.Continuation continuation) {
        if (continuation instanceof Continuation) {
            return (Continuation) continuation;
        }
        return new Continuation() {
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
