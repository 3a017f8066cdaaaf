package unnamed;

import android.app.NotificationChannel;

/** Settings every Truly call ringing channel starts from. */
public final class ChannelBuilder {
    private ChannelBuilder() {
    }

    public static void applyDefaults(NotificationChannel channel) {
        channel.setDescription("Rings for incoming Truly calls");
    }
}
