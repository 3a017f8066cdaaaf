/*
 * Starts, shows and stops a ringing alarm or timer. startAlarmRing starts AlarmRingService, and if
 * that start throws, it posts the notification from buildAlarmNotification itself under id 7501.
 * stopRinging either hands the command to a running service on the main thread or does the
 * teardown here: an optional snooze, the Do Not Disturb restore and cancelling id 7501.
 * buildAlarmNotification picks or recreates a notification channel whose id generation is kept in
 * the "alarm_ring" preferences. clearDndState reads and removes the saved interruption filter from
 * those same preferences.
 */
package unnamed;

public abstract class AlarmNotifications {

    /**
     * When the service singleton exists, the command is posted to the main thread together with
     * that service and the method returns at once. Snoozing, the interruption-filter restore and
     * notification removal run here only when the instance is null, and on that path command must
     * be non-null because equals is called on it.
     */
    public static void stopRinging(android.content.Context context, final java.lang.String command, unnamed.AlarmRing alarmRing) {
        final org.renlebex.android.AlarmRingService alarmRingService = org.renlebex.android.AlarmRingService.instance;
        if (alarmRingService != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new unnamed.AlarmServiceRunnable(0, alarmRingService, command));
            return;
        }
        // Snoozing needs an exact match on the ring-snooze action and a ring to snooze; any other
        // command, or a null ring, goes straight to cleanup.
        if (command.equals("org.renlebex.android.ALARM_RING_SNOOZE") && alarmRing != null) {
            unnamed.AlarmRegistry.heuristicInstance.snoozeAlarm(context, alarmRing);
        }
        unnamed.AlarmNotifications.clearDndState(context);
        android.app.NotificationManager notificationManager = (android.app.NotificationManager) context.getSystemService(android.app.NotificationManager.class);
        if (notificationManager != null) {
            // 7501 is the same id that startAlarmRing's fallback posts under, so this removes that
            // notification.
            notificationManager.cancel(7501);
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new unnamed.PostedTask(4));
    }

    /**
     * Builds a broadcast to AlarmReceiver with command as its action and the ring's extras, so
     * alarmRing must be non-null; buildAlarmNotification passes request code 3 for dismiss and 4
     * for snooze.
     */
    public static android.app.PendingIntent createReceiverPendingIntent(android.content.Context context, java.lang.String command, unnamed.AlarmRing alarmRing, int requestCode) {
        android.content.Intent intent = new android.content.Intent(context, org.renlebex.android.AlarmReceiver.class).setAction(command);
        intent.getClass();
        android.app.PendingIntent broadcast = android.app.PendingIntent.getBroadcast(context, requestCode, alarmRing.putExtras(intent), 201326592);
        broadcast.getClass();
        return broadcast;
    }

    /**
     * alarmsSounding is the base channel id. On API 26 and above it may be swapped for a numbered
     * generation of that id; on lower levels, or without a NotificationManager, it is used as
     * given. alarmRing.kind must be non-null.
     */
    public static android.app.Notification buildAlarmNotification(android.content.Context context, unnamed.AlarmRing alarmRing, java.lang.String alarmsSounding, boolean fullLaunch) {
        java.lang.String str = alarmRing.kind;
        // Request code 2 for a full launch and 1 otherwise keeps the two PendingIntents apart,
        // since intents that differ only in extras such as startRing would otherwise resolve to
        // one PendingIntent.
        int i = fullLaunch ? 2 : 1;
        android.app.PendingIntent activity = android.app.PendingIntent.getActivity(context, i, alarmRing.putExtras(new android.content.Intent(context, org.renlebex.android.AlarmActivity.class)).addFlags(268697600).putExtra("startRing", fullLaunch), 201326592);
        activity.getClass();
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            android.app.NotificationManager notificationManager = (android.app.NotificationManager) context.getSystemService(android.app.NotificationManager.class);
            if (notificationManager != null) {
                android.content.SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("alarm_ring", 0);
                // The key "channel_" plus the base holds the channel generation, which defaults to
                // 1. Generation 1 uses the bare id and higher generations append the number; for
                // example, base "alarms_sounding" at generation 3 gives "alarms_sounding3".
                java.lang.String str2 = "channel_".concat(alarmsSounding);
                int i2 = sharedPreferences.getInt(str2, 1);
                android.app.NotificationChannel notificationChannel = notificationManager.getNotificationChannel(i2 <= 1 ? alarmsSounding : alarmsSounding + i2);
                // An existing channel is reused unless it cannot bypass Do Not Disturb although policy access
                // is granted; then it is replaced by a channel with the next numbered id.
                if (notificationChannel != null && (notificationChannel.canBypassDnd() || !notificationManager.isNotificationPolicyAccessGranted())) {
                    alarmsSounding = notificationChannel.getId();
                    alarmsSounding.getClass();
                } else {
                    // A missing channel is created under the current generation. Only replacing an
                    // existing channel bumps and saves the counter, which gives the new channel a
                    // fresh id because the platform restores a deleted channel's settings when its
                    // id is created again.
                    if (notificationChannel != null) {
                        notificationManager.deleteNotificationChannel(notificationChannel.getId());
                        i2++;
                        sharedPreferences.edit().putInt(str2, i2).apply();
                    }
                    java.lang.String newChannelId = i2 <= 1 ? alarmsSounding : alarmsSounding + i2;
                    android.app.NotificationChannel channel;
                    // Only the exact base "alarms" gets the alarm-specific configuration. Any
                    // other base, including "alarms_sounding" from startAlarmRing, takes the
                    // default configuration with an explicit sound.
                    if (alarmsSounding.equals("alarms")) {
                        unnamed.NotificationApi.prepare();
                        channel = unnamed.ChannelConfigurator.createAlarmChannel(newChannelId);
                        unnamed.ChannelConfigurator.applyAlarmOptions(channel);
                        unnamed.ChannelConfigurator.applyAlarmFlags(channel);
                    } else {
                        unnamed.NotificationApi.prepare();
                        channel = unnamed.ChannelConfigurator.createDefaultChannel(newChannelId);
                        channel.setSound(android.media.RingtoneManager.getDefaultUri(4), new android.media.AudioAttributes.Builder().setUsage(4).setContentType(4).build());
                        unnamed.ChannelConfigurator.applyDefaultOptions(channel);
                    }
                    unnamed.ChannelConfigurator.applyCommonOptions(channel);
                    unnamed.NotificationChannels.setPublicLockscreenVisibility(channel);
                    notificationManager.createNotificationChannel(channel);
                    alarmsSounding = newChannelId;
                }
            }
        }
        unnamed.CallNotificationBuilder callNotificationBuilder = new unnamed.CallNotificationBuilder(context, alarmsSounding);
        android.app.Notification notification = callNotificationBuilder.notification;
        notification.icon = android.R.drawable.ic_lock_idle_alarm;
        java.lang.String label = alarmRing.label;
        // An empty label falls back to "Timer" for timers and "Alarm" for every other kind.
        if (label.length() == 0) {
            label = str.equals("timer") ? "Timer" : "Alarm";
        }
        callNotificationBuilder.contentTitle = unnamed.CallNotificationBuilder.limitCharSequenceLength(label);
        // Timers read "Time's up"; alarms show the clock time at build time in the device's time
        // format.
        callNotificationBuilder.contentText = unnamed.CallNotificationBuilder.limitCharSequenceLength(str.equals("timer") ? "Time's up" : android.text.format.DateFormat.getTimeFormat(context).format(new java.util.Date()));
        callNotificationBuilder.category = "alarm";
        callNotificationBuilder.priority = 2;
        callNotificationBuilder.visibility = 1;
        callNotificationBuilder.setFlag(2, true);
        callNotificationBuilder.setFlag(8, true);
        callNotificationBuilder.contentIntent = activity;
        callNotificationBuilder.fullScreenIntent = activity;
        callNotificationBuilder.setFlag(128, true);
        // Timers get a single Stop action, and other kinds get Snooze and Dismiss; all of them are
        // broadcasts to AlarmReceiver.
        if (str.equals("timer")) {
            callNotificationBuilder.addAction(0, unnamed.AlarmNotifications.createReceiverPendingIntent(context, "org.renlebex.android.ALARM_DISMISS", alarmRing, 3), "Stop");
        } else {
            callNotificationBuilder.addAction(0, unnamed.AlarmNotifications.createReceiverPendingIntent(context, "org.renlebex.android.ALARM_SNOOZE", alarmRing, 4), "Snooze");
            callNotificationBuilder.addAction(0, unnamed.AlarmNotifications.createReceiverPendingIntent(context, "org.renlebex.android.ALARM_DISMISS", alarmRing, 3), "Dismiss");
        }
        android.app.Notification result = callNotificationBuilder.build();
        result.getClass();
        return result;
    }

    public static void clearDndState(android.content.Context context) {
        android.content.SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("alarm_ring", 0);
        // The key is removed before the restore is tried, so a saved value is applied at most
        // once. If policy access is missing or setInterruptionFilter throws, the value is dropped
        // without being applied.
        if (sharedPreferences.contains("dndBefore")) {
            final int i = sharedPreferences.getInt("dndBefore", 1);
            sharedPreferences.edit().remove("dndBefore").apply();
            final android.app.NotificationManager notificationManager = (android.app.NotificationManager) context.getSystemService(android.app.NotificationManager.class);
            if (notificationManager != null) {
                try {
                    if (notificationManager.isNotificationPolicyAccessGranted()) {
                        notificationManager.setInterruptionFilter(i);
                    }
                } catch (java.lang.Exception ignored) {
                }
            }
        }
    }

    /**
     * Starts AlarmRingService with the ring action and the ring's extras, as a foreground start on
     * API 26 and above.
     */
    public static void startAlarmRing(android.content.Context context, unnamed.AlarmRing alarmRing) {
        android.content.Intent intent = new android.content.Intent(context, org.renlebex.android.AlarmRingService.class).setAction("org.renlebex.android.ALARM_RING");
        intent.getClass();
        android.content.Intent putExtras = alarmRing.putExtras(intent);
        try {
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                unnamed.PermissionChecker.startForegroundCompat(context, putExtras);
            } else {
                context.startService(putExtras);
            }
        } catch (java.lang.Exception e) {
            // Fall back to showing the ringing notification directly.
            try {
                android.app.NotificationManager notificationManager = (android.app.NotificationManager) context.getSystemService(android.app.NotificationManager.class);
                if (notificationManager != null) {
                    // The fallback posts with base channel "alarms_sounding" and fullLaunch true,
                    // so its intents open AlarmActivity with startRing set. Errors here are
                    // swallowed, so nothing reaches the caller.
                    notificationManager.notify(7501, unnamed.AlarmNotifications.buildAlarmNotification(context, alarmRing, "alarms_sounding", true));
                }
            } catch (java.lang.Exception ignored) {
            }
        }
    }
}
