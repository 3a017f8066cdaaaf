package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The camera plugin's permission requests: each request code keeps the callback that gets the
 * permissions granted once the activity reports the answer.
 */
public final class PermissionsManager {
    private final Map<Integer, PermissionsCallback> callbacks = new HashMap<>();

    public static boolean hasPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (PermissionChecker.checkPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions(Activity activity, List<String> permissions, int requestCode, PermissionsCallback callback) {
        synchronized (callbacks) {
            callbacks.put(requestCode, callback);
        }
        PermissionChecker.requestPermissions(activity, permissions.toArray(new String[0]), requestCode);
    }

    /** Hands the permissions granted to the callback of requestCode; false when no request of this manager has it. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionsCallback callback;
        synchronized (callbacks) {
            callback = callbacks.remove(requestCode);
        }
        if (callback == null) {
            return false;
        }
        List<String> granted = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            }
        }
        callback.invoke(granted);
        return true;
    }
}
