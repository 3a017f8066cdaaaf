/*
 * Gates telephony features on runtime permissions and on holding the default dialer or default SMS
 * role, and can mute or restore the ringer. Permission and role requests are asynchronous: each
 * stores its callback in a pending field and then launches a system request. As a result, only one
 * permission request and one role request can be outstanding at once, and a second caller is
 * answered false immediately. The pending fields are shared with the two callbacks created in the
 * constructor, which receive this helper.
 */
package unnamed;

import android.app.role.RoleManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.telecom.TelecomManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.renlebex.android.MainActivity;

public final class CallPermissionHelper {
    public final MainActivity activity;
    /**
     * Set while a permission request launched with code 7312 is in flight; while it is non-null,
     * further permission requests are answered false.
     */
    public PermissionsCallback pendingCallback;
    public int pendingRequestCode;
    /**
     * Holds the result of an in-flight role request, and pendingRequestCode records which request
     * code launched it.
     */
    public MethodResultHandler pendingResult;
    /**
     * Lazily computed permission filter: an empty set lets every permission through, and a
     * non-empty set lets through only its members.
     */
    public final LazyPermissionSet requiredPermissions;
    public final RoleCallback onRoleResult;
    public EventListener eventSink;
    public Map extras;
    public static DialerLauncher sLauncher;
    public static final String[] callPhonePermissions = {"android.permission.CALL_PHONE"};
    public static final String[] callLogPermissions = {"android.permission.READ_CALL_LOG"};

    public CallPermissionHelper(MainActivity activity) {
        this.activity = activity;
        onRoleResult = new RoleCallback(this, 0);
        RoleCallback permissionCallback = new RoleCallback(this, 1);
        requiredPermissions = new LazyPermissionSet(permissionCallback);
    }

    /**
     * Collects each permission whose check result is non-zero and that passes the filter. With
     * nothing missing the callback gets true at once; if another request is pending it gets false;
     * otherwise the callback is parked and only the missing permissions are requested. Example:
     * asking for CALL_PHONE and READ_CALL_LOG with only CALL_PHONE granted and an empty filter
     * requests just READ_CALL_LOG.
     */
    public final void requestMissingPermissions(String[] permissions, PermissionsCallback callback) {
        ArrayList<String> missing = new ArrayList<>();
        MainActivity activity = this.activity;
        LazyPermissionSet set = this.requiredPermissions;
        for (String perm : permissions) {
            if (PermissionChecker.checkPermission(activity, perm) != 0 && (((Set) set.getValue()).isEmpty() || ((Set) set.getValue()).contains(perm))) {
                missing.add(perm);
            }
        }
        if (missing.isEmpty()) {
            callback.invoke(true);
        } else if (pendingCallback != null) {
            callback.invoke(false);
        } else {
            pendingCallback = callback;
            PermissionChecker.requestPermissions(activity, (String[]) missing.toArray(new String[0]), 7312);
        }
    }

    public final boolean hasAllPermissions(String[] permissions) {
        for (String perm : permissions) {
            if (PermissionChecker.checkPermission(activity, perm) != 0) { return false; }
        }
        return true;
    }

    /**
     * From Android Q, RoleManager decides. Earlier releases compare the telecom default dialer
     * package with this app's package, so a missing TelecomManager gives a null name and the
     * method returns false.
     */
    public final boolean isDefaultDialer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = activity.getSystemService(RoleManager.class);
            if (roleManager != null && RoleHelper.isRoleHeld(roleManager)) {
                return true;
            }
        } else {
            TelecomManager telecomManager = activity.getSystemService(TelecomManager.class);
            String packageName = telecomManager != null ? telecomManager.getDefaultDialerPackage() : null;
            if (ObjectEquality.areEqual(packageName, activity.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public final void requestRole(String roleString, int requestCode, MethodResultHandler result) {
        // Request code 7310 selects the dialer check; any other code is checked as the SMS role.
        boolean alreadyHolding = requestCode == 7310 ? isDefaultDialer() : SmsMessageHelper.isDefaultSmsApp(activity);

        if (alreadyHolding) {
            result.success(true);
            return;
        }
        // Only one role request may be outstanding, so later callers get false instead of
        // replacing the stored result.
        if (pendingResult != null) {
            result.success(false);
            return;
        }
        Intent intent = null;

        // On Q and above the role string goes to RoleManager. Below Q the role string is ignored,
        // and the request code picks the legacy change-default intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = activity.getSystemService(RoleManager.class);
            if (roleManager != null) {
                boolean available = roleManager.isRoleAvailable(roleString);
                if (!available) {
                    result.success(false);
                    return;
                } else {
                    intent = roleManager.createRequestRoleIntent(roleString);
                }
            } else {
                result.success(false);
                return;
            }
        } else if (requestCode == 7310) {
            intent = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER").putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", activity.getPackageName());
        } else {
            intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT").putExtra("package", activity.getPackageName());
        }

        // Stored before launching so the activity result can be routed back, and cleared again if
        // the launch throws so later requests are not blocked.
        pendingResult = result;
        pendingRequestCode = requestCode;
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception unused) {
            pendingResult = null;
            result.success(false);
        }
    }

    /**
     * Returns true only if the ring stream volume change succeeds; silencing the current ringer is
     * best effort, and its failure does not affect the result.
     */
    public final boolean setRingerMuted(boolean muted) {
        MainActivity activity = this.activity;
        if (muted) {
            try {
                TelecomManager telecom = (TelecomManager) activity.getSystemService("telecom");
                telecom.silenceRinger();
            } catch (Exception unused) {
                // Ignored; the ring volume is still adjusted below
            }
        }
        boolean success = false;
        try {
            AudioManager audioManager = (AudioManager) activity.getSystemService("audio");
            audioManager.adjustStreamVolume(AudioManager.STREAM_RING, muted ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
            success = true;
        } catch (Exception unused) {
            // Volume adjustment failed
        }
        return success;
    }

    public final void requestPermissions(String[] strArr, GestureListener gestureListener) {
        // Wraps the listener in an adapter so it can act as the permissions callback.
        requestMissingPermissions(strArr, new CallbackAdapter(gestureListener, 15));
    }
}
