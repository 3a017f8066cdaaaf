/*
 * Holds a Handler with its AnalyticsCollector callback, plus a mutable ready flag that starts
 * false.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;
    public final AnalyticsCollector callback;
    public boolean ready;
    public HandlerHolder(Handler handler, AnalyticsCollector callback) {
        this.handler = handler;
        this.callback = callback;
    }
}
