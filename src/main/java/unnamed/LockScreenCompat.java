package unnamed;

import android.app.Activity;

/** The lock screen calls of Android 8.1+, kept apart from their callers. */
public final class LockScreenCompat {
    private LockScreenCompat() {
    }

    /** The activity shows over the lock screen. */
    public static void setShowWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    /** The screen turns on when the activity comes up. */
    public static void setTurnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}
