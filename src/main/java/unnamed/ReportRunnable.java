package unnamed;

import android.content.Context;

/**
 * Run on the main thread after the Dart side said "done": records the run's outcome in prefs
 * "background_sync" (lastRunAt, lastFull, lastWakes, lastReports) and ends the session.
 */
public final class ReportRunnable implements Runnable {
    public final SyncSession session;
    public final boolean full;
    public final Integer wakes;
    public final Integer reports;
    public final Context context;

    public ReportRunnable(SyncSession session, boolean full, Integer wakes, Integer reports, Context context) {
        this.session = session;
        this.full = full;
        this.wakes = wakes;
        this.reports = reports;
        this.context = context;
    }

    @Override
    public void run() {
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("background_sync", 0).edit()
                .putLong("lastRunAt", System.currentTimeMillis())
                .putBoolean("lastFull", full);
        if (wakes != null) {
            editor.putInt("lastWakes", wakes);
        }
        if (reports != null) {
            editor.putInt("lastReports", reports);
        }
        editor.apply();
        session.state = null;
        BackgroundSync.finish(session);
    }
}
