package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The thread that camera callbacks run on: a handler thread started on first use, and executors
 * that post onto its handler.
 */
public final class CameraThreads {
    public final Lazy lazyHandler;
    public final Lazy lazyExecutor;
    public final Executor executor;

    public CameraThreads(String name) {
        this.lazyHandler = LazyKt.lazy(() -> {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            return new Handler(thread.getLooper());
        });
        this.executor = command -> handler().post(command);
        this.lazyExecutor = LazyKt.lazy(() -> executor);
    }

    public Handler handler() {
        return (Handler) lazyHandler.getValue();
    }
}
