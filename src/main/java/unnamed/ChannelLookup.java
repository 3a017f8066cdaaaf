package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Looks up the push messages' fallback notification channel. */
public final class ChannelLookup {
    private ChannelLookup() {
    }

    /** The channel "fcm_fallback_notification_channel", or null when it was not created yet. */
    public static NotificationChannel findFallbackChannel(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }
}
