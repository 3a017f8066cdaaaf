package unnamed;

import android.os.Bundle;
import android.util.Log;

/**
 * Notification-open analytics of the messaging library. The events go to an analytics connector;
 * this app bundles no analytics library, so there is none, and, as in the library without one,
 * each event is only reported as not logged.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    /** Logs a notification open; with "google.c.a.tc" set to "1", also its conversion tracking. */
    public static void logAnalytics(Bundle extras) {
        if ("1".equals(extras.getString("google.c.a.tc"))) {
            Log.w("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing");
        }
        Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing");
    }
}
