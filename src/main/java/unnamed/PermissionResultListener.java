package unnamed;

import java.util.List;

/** Hears how a media permission request ended. */
public interface PermissionResultListener {
    void onGranted(List grantedPermissions);

    void onDenied(List deniedPermissions, List permanentlyDeniedPermissions, List requestedPermissions);

    void onDismissed();
}
