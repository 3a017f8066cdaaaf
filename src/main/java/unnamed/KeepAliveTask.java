/*
 * A Runnable that reschedules itself on a Handler. Each run sends one request built by the
 * session's request builder with the session id and URI, then posts itself again after delay
 * milliseconds, until close removes the pending callbacks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/** Keeps an RTSP session alive: sends OPTIONS every delay milliseconds once scheduled. */
public final class KeepAliveTask implements Runnable {
    public final RtspSession session;
    public final long delay;
    public final Handler handler;
    public boolean scheduled;

    public KeepAliveTask(RtspSession session, long delay) {
        this.session = session;
        this.delay = delay;
        Looper looper = Looper.myLooper();
        // Uses the creating thread's looper when it has one, else the main looper.
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void run() {
        RequestPair sender = session.requestBuilder;
        sender.send(sender.buildRequest(4, session.sessionId, Collections.emptyMap(), session.requestUri));
        handler.postDelayed(this, delay);
    }

    public void close() {
        scheduled = false;
        handler.removeCallbacks(this);
    }
}
