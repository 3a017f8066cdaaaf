package unnamed;

import android.app.Activity;

/** A reference to an activity-scoped object, told apart by kind. */
public final class ActivityRef {
    public final Object target;
    public final int kind;

    public ActivityRef(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The request code of the permission requests made through invoke. */
    public static final int PERMISSION_REQUEST = 7504;

    /** The callback waiting for the answer to the permission request made through invoke. */
    public GestureListener pendingCallback;

    /**
     * Asks the user for the permissions through the activity in target. The callback runs once
     * the activity hands the answer to onPermissionsResult. A request still waiting is answered
     * first, so no caller is left without a reply.
     */
    public final void invoke(String[] permissions, GestureListener callback) {
        GestureListener previous = pendingCallback;
        pendingCallback = callback;
        if (previous != null) {
            previous.invoke();
        }
        PermissionChecker.requestPermissions((Activity) target, permissions, PERMISSION_REQUEST);
    }

    /**
     * Called from the activity's onRequestPermissionsResult: runs the waiting callback when the
     * answer is to a request made through invoke. False for any other request code.
     */
    public final boolean onPermissionsResult(int requestCode) {
        if (requestCode != PERMISSION_REQUEST) {
            return false;
        }
        GestureListener callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.invoke();
        }
        return true;
    }
}
