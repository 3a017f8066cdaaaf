/*
 * Keeps an ongoing foreground notification on a supervised device. The notification names the
 * parent who receives its location and app use. The stop action takes the notification down and
 * ends the service. Any other start saves a non-blank parent name and goes foreground with the
 * special-use type on API 34 and above. It returns sticky, so the system may restart it with a
 * null intent. The static parentName and running fields are shared across these restarts. running
 * is true only after going foreground has succeeded.
 */
package org.renlebex.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import unnamed.CallNotificationBuilder;
import unnamed.ExpandedTextStyle;
import unnamed.ForegroundCompat;
import unnamed.NotificationChannels;
import unnamed.ObjectEquality;
import unnamed.StringUtils;

// Foreground notice on a supervised device that its location and app use are shared with a parent
public final class ChildSupervisionService extends Service {
    /**
     * The name is static so it survives service restarts within the process; an empty value is
     * shown as "a parent".
     */
    public static volatile String parentName = "";
    /**
     * Set only after going foreground succeeds; a stop action or onDestroy sets it back to false.
     */
    public static volatile boolean running;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent has a null action and falls through to the normal start path.
        if (ObjectEquality.areEqual(intent == null ? null : intent.getAction(), "org.renlebex.android.CHILD_SUPERVISION_STOP")) {
            running = false;
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
            return START_NOT_STICKY;
        }
        // A blank or missing parent name keeps the previous one
        String Parent = intent == null ? null : intent.getStringExtra("parent");
        parentName = Parent == null || StringUtils.isBlank(Parent) ? parentName : Parent;
        try {
            ForegroundCompat.startForeground(this, 7441, buildNotification(), Build.VERSION.SDK_INT >= 34 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE : 0);
        } catch (Exception ignored) {
            // A failed foreground start stops the service without setting running, so running
            // keeps its previous value.
            stopSelf();
            return START_NOT_STICKY;
        }
        running = true;
        // On a sticky restart the intent is null, so the saved parent name is reused.
        return START_STICKY;
    }

    // The ongoing notification that tells who supervises the device
    public final Notification buildNotification() {
        NotificationManager manager = getSystemService(NotificationManager.class);
        // The channel is created once, on API 26 and above, and only when the manager reports it
        // missing.
        if (Build.VERSION.SDK_INT >= 26 && (manager != null ? NotificationChannels.getChildSupervisionChannel(manager) : null) == null && manager != null) {
            NotificationChannels.doNothing();
            NotificationChannel channel = NotificationChannels.createChildSupervisionChannel();
            NotificationChannels.setChildSupervisionDescription(channel);
            manager.createNotificationChannel(channel);
        }
        // Tapping the notification opens MainActivity in a new task; the intent is immutable and
        // updates any existing one with the same request code 0.
        PendingIntent tap = PendingIntent.getActivity(this, 0, (new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        String parent = parentName;
        if (StringUtils.isBlank(parent)) {
            parent = "a parent";
        }
        CallNotificationBuilder builder = new CallNotificationBuilder(this, "child_supervision");
        builder.notification.icon = android.R.drawable.ic_lock_idle_lock;
        builder.contentTitle = CallNotificationBuilder.limitCharSequenceLength("Supervised by ".concat(parent));
        builder.contentText = CallNotificationBuilder.limitCharSequenceLength("This device shares its location and app use with " + parent + ". Tap to see what is shared.");
        ExpandedTextStyle style = new ExpandedTextStyle(0);
        style.bigText = CallNotificationBuilder.limitCharSequenceLength("This device shares its location and daily app use with " + parent + " through Nova Apps Child. Tap to see exactly what is shared, or to stop.");
        builder.setStyle(style);
        builder.setFlag(2, true);
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        // The tap intent is set last, just before build.
        builder.contentIntent = tap;
        Notification notification = builder.build();
        return notification;
    }
}
