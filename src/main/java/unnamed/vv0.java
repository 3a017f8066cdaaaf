package unnamed;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * The player's analytics collector: each event goes, with its time, to the analytics listeners;
 * the latest event of each id is kept, like AnalyticsCollector does.
 */
public final class vv0 {
    public final Periods d = new Periods();
    public final lr0 b = new lr0();
    public final SparseArray<ub> times = new SparseArray<>();

    /** The event time in the period being played. */
    public ub H(nz2 period) {
        return new ub(SystemClock.elapsedRealtime(), period);
    }

    /** The event time in the period being read. */
    public ub K() {
        return H((nz2) d.g);
    }

    /** Sends the event under its id at the given time. */
    public void L(ub time, int id, yh0 event) {
        times.put(id, time);
        b.e(id, event);
    }

    /** The media periods being played (f) and read (g). */
    public static final class Periods {
        public Object f;
        public Object g;
    }
}
