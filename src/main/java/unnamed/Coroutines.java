package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Creates and starts coroutines of suspending blocks. */
public final class Coroutines {
    private Coroutines() {
    }

    /** A coroutine of the block with the receiver, not started, that completes into completion. */
    public static Continuation create(Object receiver, Continuation completion, Function2 block) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    /** The continuation as its context's dispatcher runs it. */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** Runs the block on this thread at once; answers its result or the suspension marker. */
    public static Object startUndispatched(Function2 block, Object receiver, Continuation completion) {
        return block.invoke(receiver, completion);
    }

    /**
     * Launches the block in the scope and answers its job. Bit 1 of defaults takes the scope's own
     * context, bit 2 the default start.
     */
    public static CancellableTask launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        CoroutineContext launchContext = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart launchStart = (defaults & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start;
        Job job = BuildersKt.launch(scope, launchContext, launchStart, block);
        return job::cancel;
    }
}
