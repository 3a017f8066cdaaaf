package unnamed;

import java.util.concurrent.Semaphore;

/**
 * A loader that one ListenerLoader reports for: its started, stopped and paused state, the
 * permits its background loads hand back, and the loading that starting triggers.
 */
public class ListenerHolder {
    public ListenerLoader listener;
    public boolean started;
    public boolean stopped = true;
    public boolean paused;
    public final Semaphore permits = new Semaphore(0);

    /** Starts a load now, whatever was loaded before. */
    public void dispatchPending() {
        onForceLoad();
    }

    /** Does the load a dispatch asks for; a plain loader loads nothing. */
    protected void onForceLoad() {
    }
}
