package unnamed;

import android.app.NotificationChannel;

/** Look of the "truly_link" channel. */
public final class ChannelStyle {
    private ChannelStyle() {
    }

    /** The ongoing link notification puts no badge on the launcher icon. */
    public static void apply(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
