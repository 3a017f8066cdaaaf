package unnamed;

import android.util.Log;

/** Debug logging of the camera and recorder internals. */
public final class DebugFlags {
    private DebugFlags() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
