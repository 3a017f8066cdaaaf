package unnamed;

import android.app.NotificationChannel;
import android.os.VibrationEffect;

/**
 * The alarm notification channels' setup and the ring's vibration effect (Android 8+); the other
 * channel and audio focus calls live in NotificationChannels and NotificationChannels2.
 */
public final class ChannelConfigurator {
    private ChannelConfigurator() {
    }

    /** The channel of a ringing alarm's foreground notification; the ring service plays the sound. */
    public static NotificationChannel createAlarmChannel(String id) {
        // Importance 4 is IMPORTANCE_HIGH, needed for the full-screen intent.
        return new NotificationChannel(id, "Alarms", 4);
    }

    /** The ring service plays the sound itself, so the channel makes none. */
    public static void applyAlarmOptions(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    /** The ring service vibrates itself, so the channel does not. */
    public static void applyAlarmFlags(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    /** The channel of an alarm posted without the ring service, which sounds on its own. */
    public static NotificationChannel createDefaultChannel(String id) {
        return new NotificationChannel(id, "Ringing alarms", 4);
    }

    public static void applyDefaultOptions(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /** Alarms come through Do Not Disturb (kept by the system only with policy access). */
    public static void applyCommonOptions(NotificationChannel channel) {
        channel.setBypassDnd(true);
    }

    /**
     * Heads-up channels (incoming calls, notification rule alerts) show their content on the lock
     * screen: 1 is VISIBILITY_PUBLIC.
     */
    public static void configure(NotificationChannel channel) {
        channel.setLockscreenVisibility(1);
    }

    /** The pattern played over and over (repeat from index 0) until cancelled. */
    public static VibrationEffect waveform(long[] timings) {
        return VibrationEffect.createWaveform(timings, 0);
    }
}
