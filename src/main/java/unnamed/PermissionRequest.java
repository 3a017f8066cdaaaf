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

    /** As the record of one prompt call (kind 17): its codes, character counts and latency. */
    public int kind;
    public Integer errorCode;
    public Integer statusCode;
    public Integer inputCharacters;
    public Integer outputCharacters;
    public Long latencyMillis;

    public PermissionRequest(int kind, char unused) {
        this.kind = kind;
    }
}
