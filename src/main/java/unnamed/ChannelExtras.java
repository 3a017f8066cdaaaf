package unnamed;

import android.app.NotificationChannel;

/** Alert settings of the Truly call ringing channels. */
public final class ChannelExtras {
    private ChannelExtras() {
    }

    /** Ringing vibrates as well as sounding. */
    public static void configureAlerts(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /** The caller shows in full on the lock screen. */
    public static void configureVisibility(NotificationChannel channel) {
        channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
    }
}
