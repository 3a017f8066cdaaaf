package unnamed;

import android.app.ActivityOptions;

/** Activity options for sending another app's PendingIntent from the background (Android 14+). */
public final class ActivityOptionsWrapper {
    private ActivityOptionsWrapper() {
    }

    /** The options, allowed to start the intent's activity from the background. */
    public static ActivityOptions wrap(ActivityOptions options) {
        // 1 is MODE_BACKGROUND_ACTIVITY_START_ALLOWED.
        options.setPendingIntentBackgroundActivityStartMode(1);
        return options;
    }
}
