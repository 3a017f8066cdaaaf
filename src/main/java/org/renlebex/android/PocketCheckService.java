package org.renlebex.android;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;

import unnamed.CallNotificationBuilder;
import unnamed.ForegroundCompat;
import unnamed.NotificationChannels2;
import unnamed.PocketSensorListener;

/**
 * Pocket check: while running, a PocketSensorListener (mode 0) watches the proximity sensor and
 * keeps listening true while something covers it, i.e. while the phone is in a pocket or bag. It
 * runs in the foreground under a minimum-importance notification on the "notifman_pocket"
 * channel.
 */
public final class PocketCheckService extends Service {
    /** Notification id of the pocket check's foreground notification. */
    public static final int NOTIFICATION_ID = 7320;

    /** The running service, or null. */
    public static volatile PocketCheckService instance;

    /** The default proximity sensor, or null when the device has none. */
    public Sensor proximitySensor;
    /** True while the proximity sensor reports something near. */
    public volatile boolean listening;
    public PocketSensorListener sensorListener;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= 26 && manager != null && NotificationChannels2.getPocketCheckChannel(manager) == null) {
            manager.createNotificationChannel(NotificationChannels2.createPocketCheckChannel());
        }
        CallNotificationBuilder builder = new CallNotificationBuilder(this, "notifman_pocket");
        builder.notification.icon = android.R.drawable.ic_lock_idle_lock;
        builder.contentTitle = CallNotificationBuilder.limitCharSequenceLength("Pocket Check");
        builder.setFlag(2, true);
        builder.showWhen = false;
        ForegroundCompat.startForeground(this, NOTIFICATION_ID, builder.build(), Build.VERSION.SDK_INT >= 34 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE : 0);
        SensorManager sensorManager = getSystemService(SensorManager.class);
        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            if (proximitySensor != null) {
                sensorListener = new PocketSensorListener(this);
                sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 1 is START_STICKY: the check resumes if the system restarts the service.
        return 1;
    }

    @Override
    public void onDestroy() {
        SensorManager sensorManager = getSystemService(SensorManager.class);
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        sensorListener = null;
        listening = false;
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
