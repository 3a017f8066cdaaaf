package unnamed;

import android.content.Context;

/**
 * The headless background engine that runs the Dart side's background sync on channel
 * "trustedmutuals/background_sync". At most one engine runs; a report asks it to report this
 * device's addresses ("report").
 */
public final class BackgroundSync {
    public static final String CHANNEL = "trustedmutuals/background_sync";

    /** Set while an engine is being started; reports made meanwhile count as not made. */
    public static volatile Object pendingStart;
    /** The running engine, or null. */
    public static volatile Engine engine;
    /** Set while the Dart side is busy with a run; a report then waits in reportQueued. */
    public static volatile boolean busy;
    public static volatile boolean reportQueued;
    /** Reports sent to the Dart side. */
    public static volatile int reportCount;

    private BackgroundSync() {
    }

    /**
     * Starts the background engine unless one runs or is starting. With report set, the new engine
     * is asked for a report at once. Returns whether the engine was started.
     */
    public static synchronized boolean start(Context context, boolean report) {
        if (engine != null || pendingStart != null) {
            return false;
        }
        pendingStart = context.getApplicationContext();
        try {
            Engine started = new Engine();
            engine = started;
            if (report) {
                new EventListener(started.executor.messenger, CHANNEL).send("report", null, null);
                reportCount++;
            }
            return true;
        } finally {
            pendingStart = null;
        }
    }
}
