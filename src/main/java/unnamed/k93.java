package unnamed;

import android.util.Log;

/** Runs guarded tasks; the first exception a task throws is kept in failure and logged. */
public class k93 {
    public volatile Exception failure;

    /** Takes the exception of a failed task. */
    public void c(Exception e) {
        synchronized (this) {
            if (failure == null) {
                failure = e;
            }
        }
        Log.w("TaskExecutor", "task failed", e);
    }
}
