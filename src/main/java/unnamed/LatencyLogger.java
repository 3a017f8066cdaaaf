package unnamed;

import android.content.Context;

import java.util.ArrayDeque;

/** Keeps the last 100 timings of ML Kit calls: event, error code, start and end (ms). Nothing is sent. */
public final class LatencyLogger {
    public final Context context;
    public final ArrayDeque<long[]> timings = new ArrayDeque<>();

    public LatencyLogger(Context context) {
        this.context = context;
    }

    public void logTiming(int event, int errorCode, long startMs, long endMs) {
        synchronized (timings) {
            if (timings.size() == 100) {
                timings.removeFirst();
            }
            timings.addLast(new long[]{event, errorCode, startMs, endMs});
        }
    }
}
