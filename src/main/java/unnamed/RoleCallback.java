package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.Set;

/**
 * Callbacks of a CallPermissionHelper: tag 0 answers the pending role request with whether the
 * role is now held; tag 1 computes the permissions this app declares, the set it may request.
 */
public final class RoleCallback implements GestureListener {
    public final CallPermissionHelper helper;
    public final int tag;

    public RoleCallback(CallPermissionHelper helper, int tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        if (tag == 0) {
            MethodResultHandler result = helper.pendingResult;
            helper.pendingResult = null;
            if (result != null) {
                result.success(helper.pendingRequestCode == 7310 ? helper.isDefaultDialer() : SmsMessageHelper.isDefaultSmsApp(helper.activity));
            }
            return null;
        }
        try {
            PackageInfo info = helper.activity.getPackageManager().getPackageInfo(helper.activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions == null ? Collections.emptySet() : ArrayUtils.toSet(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            return Collections.emptySet();
        }
    }
}
