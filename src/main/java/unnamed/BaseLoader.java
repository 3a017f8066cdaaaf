package unnamed;

import java.util.LinkedHashMap;

/**
 * Observable loader data. Each observer is attached with its owner. The first attached observer
 * makes the data active (onStartLoading), removing the last one makes it inactive
 * (onStopLoading).
 */
public abstract class BaseLoader {
    public final LinkedHashMap observers = new LinkedHashMap();

    /** Called when the data gets its first observer. */
    public void onStartLoading() {
    }

    /** Called when the data loses its last observer. */
    public void onStopLoading() {
    }

    /** Detaches the observer; the last one to go makes the data inactive. */
    public void onReset(ListenerHandle observer) {
        if (observers.remove(observer) != null && observers.isEmpty()) {
            onStopLoading();
        }
    }

    /** Attaches the observer for the owner; an observer already attached stays as it is. */
    public void deliver(PendingRequest owner, PendingResponse observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        boolean wasInactive = observers.isEmpty();
        observers.put(observer, owner);
        if (wasInactive) {
            onStartLoading();
        }
    }
}
