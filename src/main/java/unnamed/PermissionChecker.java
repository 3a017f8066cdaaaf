/*
 * Thin wrappers over Context and Activity permission calls, plus a service start that picks the
 * call by API level.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

/** Permission checks and requests, and foreground service starts across API levels. */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** 0 when granted, -1 when denied. */
    public static int checkPermission(Context context, String permission) {
        // Checks for this process and user, giving PERMISSION_GRANTED (0) or PERMISSION_DENIED
        // (-1).
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static void startForegroundCompat(Context context, Intent intent) {
        // startForegroundService exists only from API 26, so earlier levels use startService.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
