/*
 * Static helpers that create or fetch Android notification channels by fixed ID and set channel
 * descriptions. Others build 40 ms accessibility gesture strokes, a one-shot vibration waveform
 * and a temporary directory. Each get method reads from the NotificationManager under the same ID
 * that a create method uses. The create methods only build channel objects, and a get finds a
 * channel only after it is registered with the manager.
 */
package unnamed;

import android.accessibilityservice.GestureDescription;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Path;
import android.os.VibrationEffect;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.FileAttribute;

public abstract class NotificationChannels2 {

    public static NotificationChannel getRemindersChannel(NotificationManager nm) {
        // Returns null until a channel with ID "reminders" exists on this manager.
        return nm.getNotificationChannel("reminders");
    }

    public static NotificationChannel createScreenRecordChannel() {
        // Low importance: the notification shows without sound.
        return new NotificationChannel("screen_record", "Screen recording",
                NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel getScreenRecordChannel(NotificationManager nm) {
        return nm.getNotificationChannel("screen_record");
    }

    public static NotificationChannel createScreenShareChannel() {
        // Same low importance as screen recording but a separate ID, so settings for one channel
        // do not affect the other.
        return new NotificationChannel("truly_screen_share", "Screen sharing",
                NotificationManager.IMPORTANCE_LOW);
    }

    public static GestureDescription.StrokeDescription continueStroke(GestureDescription.StrokeDescription strokeDescription, Path path, boolean willContinue) {
        // Continues the stroke along the path, starting at once and lasting 40 ms. Passing
        // willContinue as true lets a further segment follow.
        return strokeDescription.continueStroke(path, 0L, 40L, willContinue);
    }

    public static GestureDescription.StrokeDescription createStroke(Path path) {
        // Starts a 40 ms stroke at time 0, marked to continue so that continueStroke can extend
        // it.
        return new GestureDescription.StrokeDescription(path, 0L, 40L, true);
    }

    public static NotificationChannel createNotifmanRemindersChannel() {
        // High importance: the notification makes a sound and may show as a heads-up.
        return new NotificationChannel("notifman_reminders", "Reminders",
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel getNotifmanRemindersChannel(NotificationManager nm) {
        return nm.getNotificationChannel("notifman_reminders");
    }

    public static VibrationEffect createWaveform(long[] timings) {
        // Repeat index -1 plays the timings once. Timings alternate off and on durations in
        // milliseconds, starting with off.
        return VibrationEffect.createWaveform(timings, -1);
    }

    public static java.nio.file.Path createTempDirectory(FileAttribute[] attributes) throws IOException {
        // The name is only a prefix; the file system appends a unique suffix.
        return Files.createTempDirectory("onnxruntime-java", attributes);
    }

    public static void setDailyReminderDescription(NotificationChannel channel) {
        // Matches the daily-filing purpose of the photo_filer channel but works on any channel
        // passed in.
        channel.setDescription("Each day, a reminder to file the day's photos and videos");
    }

    public static NotificationChannel createAlertsChannel() {
        // The alerts channel and both reminders channels all use high importance.
        return new NotificationChannel("notifman_alerts", "Custom alerts",
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel getAlertsChannel(NotificationManager nm) {
        return nm.getNotificationChannel("notifman_alerts");
    }

    public static void setRemindersDescription(NotificationChannel channel) {
        channel.setDescription("Reminders when they are due");
    }

    public static NotificationChannel createPhotoFilerChannel() {
        // Default importance: the notification makes a sound but does not peek as a heads-up.
        return new NotificationChannel("photo_filer", "Photo Filer",
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel getPhotoFilerChannel(NotificationManager nm) {
        return nm.getNotificationChannel("photo_filer");
    }

    public static NotificationChannel createPocketCheckChannel() {
        // Minimum importance: no sound and no status bar icon.
        return new NotificationChannel("notifman_pocket", "Pocket Check",
                NotificationManager.IMPORTANCE_MIN);
    }

    public static NotificationChannel getPocketCheckChannel(NotificationManager nm) {
        return nm.getNotificationChannel("notifman_pocket");
    }

    public static NotificationChannel createRemindersChannel() {
        // Same "Reminders" name as notifman_reminders but a different ID, so the two are separate
        // channels.
        return new NotificationChannel("reminders",
                "Reminders", NotificationManager.IMPORTANCE_HIGH);
    }
}
