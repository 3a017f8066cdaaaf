/*
 * Runs a suspendable loop over a source. Each item that source.next yields goes to the sink, is
 * then closed if it is Closeable, and the sink's answer is added to completed, which is returned
 * once next yields null. All loop state lives in a FlowCollectContinuation frame, so a suspended
 * next can resume the same loop.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Takes every resource of a source in turn, hands it to the sink and closes it; answers the
 * sink's results in order.
 */
public final class ResourceCollector {
    private ResourceCollector() {
    }

    public static Object collect(FlowSource source, PermissionsCallback sink, Continuation completion) {
        FlowCollectContinuation frame;
        // A frame whose label has the sign bit set is this call being resumed; clearing the bit
        // leaves the state label.
        if (completion instanceof FlowCollectContinuation && (((FlowCollectContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (FlowCollectContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FlowCollectContinuation(SuspendContinuation.of(completion));
            frame.source = source;
            frame.sink = sink;
            frame.pending = new ArrayList();
            frame.completed = new ArrayList();
        }
        Object item;
        if (frame.label == 1) {
            // Resumed after next suspended: the delivered result is the item, or a failure that is
            // rethrown here.
            ResultChecks.throwOnFailure(frame.result);
            item = frame.result;
        } else {
            // Label 1 is set before next is called, so that a suspension resumes in the branch
            // above.
            frame.label = 1;
            item = frame.source.next(frame);
            if (item == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return item;
            }
        }
        while (item != null) {
            frame.pending.add(item);
            // The finally block takes the item out of pending and closes it even when the sink
            // throws; a failed close is ignored and the loop goes on.
            frame.resource = item instanceof Closeable ? (Closeable) item : null;
            try {
                frame.completed.add(frame.sink.invoke(item));
            } finally {
                frame.pending.remove(item);
                if (frame.resource != null) {
                    try {
                        frame.resource.close();
                    } catch (java.io.IOException ignored) {
                    }
                    frame.resource = null;
                }
            }
            item = frame.source.next(frame);
            if (item == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return item;
            }
        }
        return frame.completed;
    }
}
