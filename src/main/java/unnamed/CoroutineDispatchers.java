package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers the camera code runs on. */
public final class CoroutineDispatchers {
    private CoroutineDispatchers() {
    }

    /** The dispatcher for blocking IO. */
    public static final CoroutineDispatcher io = Dispatchers.getIO();
}
