package unnamed;

import android.util.Log;

/** Writes library log lines to the Android log. */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
