/*
 * Throws unless the caller runs on the main looper's thread.
 */
package unnamed;

import android.os.Looper;

/** Checks the calling thread. */
public final class ThreadCheck {
    private ThreadCheck() {
    }

    public static void checkMainThread() {
        // A thread with no looper gets null here and fails as well.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
