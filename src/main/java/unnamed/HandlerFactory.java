package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Makes handlers for given loopers. */
public interface HandlerFactory {
    LooperHandler createHandler(Looper looper, Handler.Callback callback);
}
