package unnamed;

import android.os.Handler;

/**
 * Follows which (virtual) device a context is on: callbacks run through executorFactory on
 * handler, and deviceId holds the last id reported.
 */
public final class VirtualDeviceHost {
    /** Makes the executor callbacks run on. */
    public interface ExecutorFactory {
        CallbackExecutor create(Handler handler, Object tag);
    }

    public final ExecutorFactory executorFactory;
    public final Handler handler;
    public volatile int deviceId;

    public VirtualDeviceHost(ExecutorFactory executorFactory, Handler handler) {
        this.executorFactory = executorFactory;
        this.handler = handler;
    }
}
