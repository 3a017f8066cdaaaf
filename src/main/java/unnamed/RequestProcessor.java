/*
 * A suspending call written by hand as a resumable state machine. The first pass saves its
 * arguments in a frame, queues a task on the session and suspends. The queued task stores the
 * index in the state holder under the key and resumes the frame. The second pass then returns the
 * value stored under that key.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Queues a state holder on a session and suspends until the session runs it; the index is then
 * kept under the key and answered.
 */
public final class RequestProcessor {
    public Object process(String key, int index, long timestamp, Session session, StateHolder state, Continuation completion) {
        SuspendStateMachine frame;
        // A frame being resumed is marked by the sign bit of its label; clearing that bit leaves
        // the label that says which pass this is.
        if (completion instanceof SuspendStateMachine && (((SuspendStateMachine) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendStateMachine) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendStateMachine(this, completion instanceof ContinuationBase ? (ContinuationBase) completion : null);
        }
        if (frame.label == 0) {
            frame.key = key;
            frame.index = index;
            frame.timestamp = timestamp;
            frame.session = session;
            frame.state = state;
            frame.label = 1;
            SuspendStateMachine resumed = frame;
            session.enqueue(state, timestamp, () -> {
                resumed.state.put(resumed.key, resumed.index);
                resumed.resumeWith(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            });
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        ResultChecks.throwOnFailure(frame.result);
        return frame.state.get(frame.key);
    }
}
