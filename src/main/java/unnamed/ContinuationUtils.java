package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Continuation helpers of the channel internals. */
public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    /** The continuation as its dispatcher runs it, in a slot a cancellable wrapper can reuse. */
    public static Continuation intercepted(Continuation continuation) {
        if (continuation instanceof ReusableDispatch) {
            return continuation;
        }
        return new ReusableDispatch(IntrinsicsKt.intercepted(continuation));
    }
}
