package unnamed;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

/** Puts a service in the foreground, with its service type where the platform takes one. */
public final class ForegroundCompat {
    private ForegroundCompat() {
    }

    public static void startForeground(Service service, int id, Notification notification, int type) {
        if (Build.VERSION.SDK_INT >= 29) {
            service.startForeground(id, notification, type);
        } else {
            service.startForeground(id, notification);
        }
    }
}
