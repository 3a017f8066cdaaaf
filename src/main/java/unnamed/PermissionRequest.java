package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * One media permission request: the activity that asks, the listener told of the outcome and the
 * permissions last asked for.
 */
public final class PermissionRequest {
    public Activity activity;
    public Object listener;
    public ArrayList requestedPermissions = new ArrayList();

    public PermissionRequest(Activity activity, PermissionResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
