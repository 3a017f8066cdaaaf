package unnamed;

import android.os.CancellationSignal;

/** Checks the cancellation signal of a credential request. */
public final class CancellationHelper {
    private CancellationHelper() {
    }

    public static boolean isCancelled(CancellationSignal signal) {
        return signal != null && signal.isCanceled();
    }
}
