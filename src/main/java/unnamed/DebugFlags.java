package unnamed;

import android.util.Log;

/** Debug logging of the camera and recorder internals. */
public final class DebugFlags {
    private DebugFlags() {
    }

    /** Whether debug logging is on for the tag. */
    public static boolean isEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    /** Whether warnings of the camera pipe ("CXCP") are logged. */
    public static boolean isWarnEnabled() {
        return Log.isLoggable("CXCP", Log.WARN);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
