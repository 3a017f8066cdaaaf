/*
 * Keeps pending work in a queue guarded by its own lock; execute is a hand-written suspend state
 * machine. In state 0 it takes the oldest piece, or answers Unit at once when the queue is empty,
 * then starts the delay. If the delay suspends, the frame is resumed in state 1, which checks the
 * delay's outcome and then runs the piece taken earlier.
 */
package unnamed;

import java.util.ArrayDeque;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Keeps pending work in order; execute waits the given delay, then runs the oldest piece. */
public class ContinuationOwner {
    public final ArrayDeque<PendingWork> queue = new ArrayDeque<>();

    public final void post(PendingWork work) {
        synchronized (queue) {
            queue.add(work);
        }
    }

    public Object execute(long delayMillis, Continuation completion) {
        OwnerCallContinuation frame;
        // A set sign bit marks a frame handed back on resumption; clearing it restores the saved
        // state, and any other continuation gets a new frame.
        if (completion instanceof OwnerCallContinuation && (((OwnerCallContinuation) completion).state & Integer.MIN_VALUE) != 0) {
            frame = (OwnerCallContinuation) completion;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new OwnerCallContinuation(this, completion instanceof ContinuationBase ? (ContinuationBase) completion : null);
        }
        if (frame.state == 0) {
            synchronized (queue) {
                // The piece is taken before the delay, so work posted during the delay waits for a
                // later call.
                frame.pendingJob = queue.poll();
            }
            if (frame.pendingJob == null) {
                return kotlin.Unit.INSTANCE;
            }
            frame.state = 1;
            Object delayed = kotlinx.coroutines.DelayKt.delay(delayMillis, frame);
            if (delayed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return delayed;
            }
        } else {
            // If the delay failed, the failure is rethrown here and the taken piece is never run.
            ResultChecks.throwOnFailure(frame.result);
        }
        PendingWork work = frame.pendingJob;
        frame.pendingJob = null;
        return work.run();
    }
}
