// Stand-in for com.fluttercandies.photo_manager.PhotoManagerPlugin (photo_manager plugin): its permission calls only.
package com.fluttercandies.photo_manager;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.MediaPermissionHandler;
import unnamed.MethodCall;
import unnamed.MethodCallHandler;
import unnamed.MethodResultHandler;
import unnamed.PermissionRequest;
import unnamed.PermissionResultListener;

/**
 * "getPermissionState" {type} answers the app's MediaPermissionHandler status for the type mask (1 images, 2 videos,
 * 4 audio); "requestPermissionExtend" {type} asks for the missing media permissions (request 3002) and answers the
 * status once the system dialog is done.
 */
public final class PhotoManagerPlugin implements MethodCallHandler, BaseActivity.PermissionsListener {
    private final BaseActivity activity;
    private final MediaPermissionHandler permissions = new MediaPermissionHandler();
    private PermissionRequest request;

    public PhotoManagerPlugin(BaseActivity activity) {
        this.activity = activity;
        activity.permissionsListeners.add(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResultHandler result) {
        Number type = (Number) call.argument("type");
        int mask = type != null ? type.intValue() : 0;
        switch (call.method) {
            case "getPermissionState":
                result.success(permissions.getPermissionStatus(activity.getApplication(), mask).name());
                return;
            case "requestPermissionExtend":
                request = new PermissionRequest(activity, null);
                permissions.startRequest(request, activity.getApplication(), mask,
                        granted -> result.success(permissions.getPermissionStatus(activity.getApplication(), mask).name()));
                return;
            // Any other method answers notImplemented in this stub, unlike the real plugin, which
            // also serves its asset and gallery calls.
            default:
                result.notImplemented();
        }
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
        if (requestCode != 3002 || request == null) {
            return false;
        }
        List<String> requested = new ArrayList<>(request.requestedPermissions);
        permissions.onRequestPermissionsResult(request, activity, names, grantResults, new ArrayList<>(requested), new ArrayList<>(), new ArrayList<>(), requestCode);
        return true;
    }
}
