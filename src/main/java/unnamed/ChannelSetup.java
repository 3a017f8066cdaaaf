package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The "truly_link" channel of TrulyLinkService's foreground notification. */
public final class ChannelSetup {
    private ChannelSetup() {
    }

    public static NotificationChannel find(NotificationManager manager) {
        return manager.getNotificationChannel("truly_link");
    }

    public static NotificationChannel create() {
        // Minimum importance: no sound and no status bar icon, like the notification's PRIORITY_MIN.
        return new NotificationChannel("truly_link", "Calls on this Wi-Fi", NotificationManager.IMPORTANCE_MIN);
    }

    public static void configure(NotificationChannel channel) {
        channel.setDescription("Shows while friends on this Wi-Fi can reach you directly");
    }
}
