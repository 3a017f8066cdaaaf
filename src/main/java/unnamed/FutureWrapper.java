package unnamed;

import android.os.RemoteException;
import android.util.Log;

/**
 * Cancels a pending service call when its future is cancelled. kind 0 wraps a runInference call,
 * kind 2 a tokenize call.
 */
public final class FutureWrapper implements Runnable {
    public final ResultFuture future;
    public final int kind;

    public FutureWrapper(ResultFuture future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            future.cancel();
        } catch (RemoteException e) {
            Log.e("", "Failed to cancel the call.", e);
        }
    }
}
