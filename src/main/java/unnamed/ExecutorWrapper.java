package unnamed;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/** Turns an Executor into a coroutine dispatcher that runs its tasks on that executor. */
public final class ExecutorWrapper {
    private ExecutorWrapper() {
    }

    public static CoroutineDispatcher wrap(Executor executor) {
        return ExecutorsKt.from(executor);
    }
}
