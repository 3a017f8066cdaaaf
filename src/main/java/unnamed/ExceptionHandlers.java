package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Hands an uncaught coroutine error to the context's handler, else to the thread's. */
public final class ExceptionHandlers {
    private ExceptionHandlers() {
    }

    public static void handle(CoroutineContext context, Throwable error) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, error);
    }
}
