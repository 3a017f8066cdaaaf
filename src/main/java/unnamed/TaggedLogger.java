package unnamed;

import android.util.Log;

/** Logs under one tag; each message is prefixed with the logger's prefix. */
public final class TaggedLogger {
    public final String tag;
    public final String prefix;

    public TaggedLogger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    public void debug(String tag, String message) {
        if (Log.isLoggable(this.tag, Log.DEBUG)) {
            Log.d(tag, prefix + message);
        }
    }

    public void error(String tag, String message) {
        Log.e(tag, prefix + message);
    }
}
