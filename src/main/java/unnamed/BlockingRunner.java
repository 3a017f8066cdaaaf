package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Runs a suspending block to its end, blocking the calling thread. */
public final class BlockingRunner {
    private BlockingRunner() {
    }

    /** The block's result; an interruption of the waiting thread is thrown as it is. */
    public static Object run(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            KeyErrors.<RuntimeException>sneakyThrow(e);
            return null;
        }
    }
}
