package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Holds a service's handlers and the work in flight; runs handlers one after another. */
public final class ServiceHolder {
    public final List<HandlerEntry> handlers = new ArrayList<>();
    public final List<PendingState> inFlight = new ArrayList<>();

    /**
     * Runs the handlers of the list from index on, each with service, one after another; a
     * handler that suspends resumes the walk at the next one once it is done.
     */
    public Object dispatch(ServiceHolder service, int index, List entries, Continuation completion) {
        SuspendingHandlerContinuation frame;
        if (completion instanceof SuspendingHandlerContinuation && (((SuspendingHandlerContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingHandlerContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendingHandlerContinuation(this, completion instanceof ContinuationBase ? (ContinuationBase) completion : null);
        }
        if (frame.label == 0) {
            frame.service = service;
            frame.list = entries;
            frame.index = index;
        } else {
            ResultChecks.throwOnFailure(frame.result);
            frame.entry = null;
        }
        while (frame.index < frame.list.size()) {
            frame.entry = (HandlerEntry) frame.list.get(frame.index);
            frame.index++;
            frame.label = 1;
            Object outcome = frame.entry.handle(frame.service, frame);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Waits delayMillis, then runs the handlers of items on target from index first, keeping the
     * call counted in flight until it ends.
     */
    public Object execute(ServiceHolder target, long delayMillis, int first, List items, Continuation completion) {
        SuspendContinuation3 frame;
        if (completion instanceof SuspendContinuation3 && (((SuspendContinuation3) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation3) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation3(this, completion instanceof CoroutineImpl ? (CoroutineImpl) completion : null);
        }
        Object outcome;
        switch (frame.label) {
            case 0:
                frame.savedHolder = target;
                frame.savedLong = delayMillis;
                frame.savedInt = first;
                frame.items = items;
                frame.pendingState = new PendingState(inFlight);
                frame.resource = frame.pendingState;
                frame.label = 1;
                outcome = kotlinx.coroutines.DelayKt.delay(delayMillis, frame);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                // fall through: the delay is over
            case 1:
                if (frame.label == 1) {
                    try {
                        ResultChecks.throwOnFailure(frame.result);
                        frame.label = 2;
                        outcome = dispatch(frame.savedHolder, frame.savedInt, frame.items, frame);
                    } catch (RuntimeException e) {
                        frame.pendingState.close();
                        throw e;
                    }
                    if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return outcome;
                    }
                    frame.result = outcome;
                }
                // fall through: the handlers ran
            default:
                try {
                    ResultChecks.throwOnFailure(frame.result);
                    return frame.result;
                } finally {
                    try {
                        frame.resource.close();
                    } catch (Exception ignored) {
                    }
                }
        }
    }
}
