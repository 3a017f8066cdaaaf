package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Runs a suspending block while it is counted in flight; a closed parent runs nothing. */
public final class SuspendFlow {
    /**
     * Runs block (a Function2 of value and continuation) after onStart, counted in inFlight until
     * it ends; answers its result, or Unit when parent is already closed.
     */
    public Object resume(List inFlight, Object block, Object value, Callback onStart, PendingState parent, Continuation completion) {
        SuspendContinuation5 frame;
        if (completion instanceof SuspendContinuation5 && (((SuspendContinuation5) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation5) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation5(this, completion instanceof CoroutineImpl ? (CoroutineImpl) completion : null);
        }
        Object outcome;
        if (frame.label == 0) {
            if (parent != null && parent.closed) {
                return kotlin.Unit.INSTANCE;
            }
            if (onStart != null) {
                onStart.invoke();
            }
            frame.L$0 = new PendingState(inFlight);
            frame.label = 1;
            try {
                outcome = ((kotlin.jvm.functions.Function2) block).invoke(value, frame);
            } catch (RuntimeException e) {
                frame.L$0.close();
                throw e;
            }
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        } else {
            outcome = frame.result;
        }
        frame.L$0.close();
        ResultChecks.throwOnFailure(outcome);
        return outcome;
    }
}
