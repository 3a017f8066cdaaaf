package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Notification channel calls of Android 8+, kept apart from their callers. */
public final class NotificationApi {
    private NotificationApi() {
    }

    /** Called before the channel calls; the channel classes need nothing set up first. */
    public static void prepare() {
    }

    public static NotificationChannel getSmsChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("sms_incoming");
    }

    public static NotificationChannel newSmsChannel() {
        // Importance 4 is IMPORTANCE_HIGH, so incoming texts may show as heads-up.
        return new NotificationChannel("sms_incoming", "Text messages", 4);
    }
}
