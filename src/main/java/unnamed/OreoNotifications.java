package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** API 26+ pieces of the music playback notification: its channel and a builder on that channel. */
public final class OreoNotifications {
    /** The channel of the music playback notification. */
    public static final String CHANNEL_ID = "music";

    private OreoNotifications() {
    }

    public static NotificationChannel findChannel(NotificationManager manager) {
        return manager.getNotificationChannel(CHANNEL_ID);
    }

    /** Low importance: the media notification shows its controls without sound or peeking. */
    public static NotificationChannel newChannel() {
        return new NotificationChannel(CHANNEL_ID, "Music", NotificationManager.IMPORTANCE_LOW);
    }

    public static void prepareChannel(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    /** Playback controls are shown in full on the lock screen. */
    public static void finishChannel(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static Notification.Builder newBuilder(Context context) {
        return new Notification.Builder(context, CHANNEL_ID);
    }
}
