/*
 * Keeps a foreground service with an ongoing notification alive while the screen is shared during
 * a call, declaring the media projection service type from API 29. On each start command it makes
 * sure the notification channel exists, builds the notification and calls startForeground under a
 * fixed id, without reading the intent. The service does no capture itself and is only started,
 * never bound.
 */
package org.renlebex.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import unnamed.CallNotificationBuilder;
import unnamed.ForegroundCompat;
import unnamed.NotificationChannels;
import unnamed.NotificationChannels2;

public final class ScreenShareService extends Service {
    private static final int NOTIFICATION_ID = 7412;

    public static final int defaultFlags = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // getClass throws NullPointerException when the notification service is unavailable.
        Object systemService = getSystemService("notification");
        systemService.getClass();
        NotificationManager manager = (NotificationManager)systemService;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannels.doNothing();
            // Called on every start on API 26 and later; creating a channel that already exists
            // does not add a second one.
            manager.createNotificationChannel(NotificationChannels2.createScreenShareChannel());
        }
        CallNotificationBuilder builder = new CallNotificationBuilder(this, "truly_screen_share");
        builder.notification.icon = android.R.drawable.ic_menu_share;
        builder.contentTitle = CallNotificationBuilder.limitCharSequenceLength("Sharing your screen on a Truly call");
        builder.contentText = CallNotificationBuilder.limitCharSequenceLength("Stop it on the call screen.");
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        Notification notification = builder.build();
        notification.getClass();
        int serviceType = 0;
        // Below API 29 no foreground service type is passed.
        if (Build.VERSION.SDK_INT >= 29) {
            int mediaProjection = ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION;
            serviceType = mediaProjection;
        }
        ForegroundCompat.startForeground(this, NOTIFICATION_ID, notification, serviceType);
        // Not recreated by the system if it is killed.
        return START_NOT_STICKY;
    }

    public ScreenShareService() {
        super();
    }
}
