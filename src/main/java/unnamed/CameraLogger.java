/*
 * Writes camera library warnings to the Android log under the caller's tag.
 */
package unnamed;

import android.util.Log;

/** The camera library's log. */
public final class CameraLogger {
    private CameraLogger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
