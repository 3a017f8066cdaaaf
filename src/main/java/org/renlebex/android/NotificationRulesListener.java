package org.renlebex.android;

import android.app.NotificationManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import unnamed.NotificationRules;
import unnamed.RemindMeTask;

/**
 * The notification rules' listener (BIND_NOTIFICATION_LISTENER_SERVICE): runs the rules of prefs
 * "notifman" on each posted notification, and stops a notification's pending reminder and
 * automatic reply once it is removed.
 */
public final class NotificationRulesListener extends NotificationListenerService {
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        try {
            NotificationRules.applyRules(this, sbn);
        } catch (Exception ignored) {}
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        String key = sbn.getKey();
        Object reminder = NotificationRules.remindTimers.remove(key);
        if (reminder != null) {
            NotificationRules.handler.removeCallbacks((Runnable) reminder);
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.cancel(((RemindMeTask) reminder).alertId);
            }
        }
        Object reply = NotificationRules.pendingReplies.remove(key);
        if (reply != null) {
            NotificationRules.handler.removeCallbacks((Runnable) reply);
        }
    }
}
