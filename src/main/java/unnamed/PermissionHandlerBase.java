package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Media permission handling of one Android version: the status of a type mask (1 images, 2 videos,
 * 4 audio), asking for what is missing, and reading the answer.
 */
public abstract class PermissionHandlerBase {
    /** Told once when the limited-access picker closes; cleared when told. */
    public PermissionCallback callback;

    public abstract PermissionStatus getPermissionStatus(Application app, int status);

    public abstract void startRequest(PermissionRequest request, Application app, int status, PermissionCallback completion);

    public abstract void onRequestPermissionsResult(PermissionRequest request, Context context, String[] permissions, int[] grantResults, ArrayList requestedPermissions, ArrayList appPermissions, ArrayList userPermantlyDeniedPermissions, int requestCode);

    public abstract void requestIfMissing(PermissionRequest request, Context context, int status, boolean checkLocationAccess);

    public abstract boolean isAccessMediaLocationGranted(Context context);

    public static boolean isGranted(Context context, String permission) {
        return PermissionChecker.checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when every permission is granted; true for none. */
    public static boolean allGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** True when the app's manifest declares the permission and it is granted. */
    public static boolean hasVisualSelection(Context context, String permission) {
        return isDeclared(context, permission) && isGranted(context, permission);
    }

    public static boolean isDeclared(Context context, String permission) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null) {
                return false;
            }
            for (String declared : info.requestedPermissions) {
                if (declared.equals(permission)) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    /** Remembers what is asked for and shows the system dialog from the request's activity. */
    public void launchRequest(PermissionRequest request, List permissions, int requestCode) {
        Activity activity = request.activity;
        if (activity == null) {
            throw new NullPointerException("Activity for the permission request is not exist.");
        }
        request.requestedPermissions.clear();
        request.requestedPermissions.addAll(permissions);
        PermissionChecker.requestPermissions(activity, (String[]) permissions.toArray(new String[0]), requestCode);
    }
}
