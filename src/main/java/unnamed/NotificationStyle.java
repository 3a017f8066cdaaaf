package unnamed;

import android.app.Notification;

/** A notification style that CallNotificationBuilder applies when it builds. */
public interface NotificationStyle {
    void apply(Notification.Builder builder);
}
