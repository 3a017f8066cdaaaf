/*
 * Sends every name from a NameSource to a NameCollector in the source's order, and can pause and
 * resume partway through. A SuspendContinuation4 frame holds the owner, collector, iterator and
 * current name while the loop is paused. When the collector suspends, the method returns the
 * suspended marker. A later call with that same frame picks up the iteration where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Emits each name of an owner to a collector, one after another. */
public final class NameEmitter {
    public Object i(NameSource owner, NameCollector collector, Continuation completion) {
        SuspendContinuation4 frame;
        // A frame whose resultFlags has the sign bit set is this method's own frame coming back;
        // clearing the bit lets it be reused rather than starting over.
        if (completion instanceof SuspendContinuation4 && (((SuspendContinuation4) completion).resultFlags & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation4) completion;
            frame.resultFlags -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation4(this, completion instanceof CoroutineImpl ? (CoroutineImpl) completion : null);
            frame.owner = owner;
            frame.collector = collector;
            frame.iterator = owner.names().iterator();
        }
        // A nonzero flag means an emit was pending, so the value it resumed with is checked before
        // the loop goes on.
        if (frame.resultFlags != 0) {
            ResultChecks.throwOnFailure(frame.result);
        }
        while (frame.iterator.hasNext()) {
            frame.name = (String) frame.iterator.next();
            // Marks an emit as pending, so a resumed call checks its result.
            frame.resultFlags = 1;
            if (frame.collector.emit(frame.name, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        // Reached only once the iterator is used up.
        return kotlin.Unit.INSTANCE;
    }
}
