package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs queued Play services calls on its handler (message 4 carries a QueuedApiCall). Play
 * services is not on this device, so no client ever connects: each call fails with status 17
 * (API not connected).
 */
public final class ApiManager implements Handler.Callback {
    public final AtomicInteger sequence = new AtomicInteger(1);
    public final Handler handler;

    private static ApiManager shared;

    /** The one manager of the app, running calls on the main looper. */
    public static synchronized ApiManager shared() {
        if (shared == null) {
            shared = new ApiManager(Looper.getMainLooper());
        }
        return shared;
    }

    public ApiManager(Looper looper) {
        this.handler = new Handler(looper, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 4) {
            return false;
        }
        QueuedApiCall call = (QueuedApiCall) msg.obj;
        call.runner.onFailure(new Status(17, "API not connected: Play services is not available", null, null));
        return true;
    }
}
