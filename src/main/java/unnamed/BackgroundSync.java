package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
        Context app = context.getApplicationContext();
        pendingStart = app;
        try {
            Engine started = new Engine();
            engine = started;
            LoginSession login = new LoginSession(started);
            session = new SyncSession(new SyncSessionState(login, System.currentTimeMillis()));
            stopping = false;
            // The background channel runs on the engine's messenger for this session.
            started.executor.messenger.setHandler(CHANNEL, new CallbackDispatcher(login, app));
            mainHandler.removeCallbacks(timeoutTask);
            mainHandler.postDelayed(timeoutTask, TIMEOUT_MS);
            if (report) {
                new EventListener(started.executor.messenger, CHANNEL).send("report", null, null);
                reportCount++;
            }
            return true;
        } finally {
            pendingStart = null;
        }
    }

    /** Items pushed for the Dart side while it was not running; "takePushed" hands them over and clears them. */
    public static final HistoryDeque syncLock = new HistoryDeque();
    /** The running sync session, or null. */
    public static volatile SyncSession session;
    /** Set once the Dart side said "done", while its report is being handled. */
    public static volatile boolean stopping;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** How long a run may take before it is ended without its report. */
    public static final long TIMEOUT_MS = 60000L;
    /** Ends the current session when the Dart side never says "done". */
    public static final Runnable timeoutTask = () -> finish(session);

    /** Starts the engine on the main thread (start is a no-op while one runs or is starting). */
    public static void postStart(Context context, boolean report) {
        Context app = context.getApplicationContext();
        mainHandler.post(() -> start(app, report));
    }

    /** Drops the session and its engine when it is still the current one. */
    public static synchronized void finish(SyncSession ended) {
        if (ended == null || session != ended) {
            return;
        }
        mainHandler.removeCallbacks(timeoutTask);
        session = null;
        engine = null;
        busy = false;
        stopping = false;
    }
}
