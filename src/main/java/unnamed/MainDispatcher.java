package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.ExecutorsKt;

/** Runs coroutines on the main thread, through its looper. */
public final class MainDispatcher {
    public static final CoroutineContextPart INSTANCE = new CoroutineContextPart(ExecutorsKt.from(command -> new Handler(Looper.getMainLooper()).post(command)));

    private MainDispatcher() {
    }
}
