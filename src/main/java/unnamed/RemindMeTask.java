package unnamed;

import android.content.Context;
import android.service.notification.StatusBarNotification;

/**
 * A "remindMe" rule's reminder: every delayMs it posts a reminder of the notification on channel
 * "notifman_reminders" under alertId, until the notification is removed (which drops this task
 * from NotificationRules.remindTimers).
 */
public final class RemindMeTask implements Runnable {
    public final String key;
    public final Context context;
    public final int alertId;
    public final String title;
    public final String text;
    public final StatusBarNotification sbn;
    public final long delayMs;

    public RemindMeTask(String key, Context context, int alertId, String title, String text, StatusBarNotification sbn, long delayMs) {
        this.key = key;
        this.context = context;
        this.alertId = alertId;
        this.title = title;
        this.text = text;
        this.sbn = sbn;
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        if (NotificationRules.remindTimers.get(key) != this) {
            return;
        }
        String shown = title.length() == 0 ? "Reminder" : title;
        NotificationRules.postAlert(context, "notifman_reminders", alertId, shown, text, sbn.getPackageName(), true, true);
        NotificationRules.handler.postDelayed(this, delayMs);
    }
}
