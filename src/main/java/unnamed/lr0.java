package unnamed;

import android.util.SparseArray;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The player's listener set: events go to every listener; the latest event of each flag is kept. */
public final class lr0 {
    public final Set listeners = new CopyOnWriteArraySet();
    public final SparseArray<yh0> latest = new SparseArray<>();

    /** Sends the event, under its flag, to every listener. */
    public void e(int flag, yh0 event) {
        latest.put(flag, event);
        e(listeners, event);
    }

    /** Hands the event to each of the listeners. */
    public static void e(Iterable listeners, yh0 event) {
        for (Object listener : listeners) {
            event.a(listener);
        }
    }
}
