package unnamed;

import android.util.Log;

/** Logging of the event transport, under tags "TransportRuntime." plus the component's name. */
public final class TransportLog {
    private TransportLog() {
    }

    public static String tag(String name) {
        return "TransportRuntime." + name;
    }

    /** Logs the message and the error as an error. */
    public static void error(Throwable error, String name, String message) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }

    /** Logs the message, formatted with the argument, at debug level. */
    public static void debug(String name, String format, Object argument) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, argument));
        }
    }
}
