package unnamed;

import java.util.List;

/**
 * The calls channel of MainActivity, over its CallPermissionHelper: "pendingAction" hands the Dart
 * side the action that launched the activity (later ones come as "action" events) and clears it;
 * "requestRole" asks for the dialer (request 7310) or SMS role (7311); "requestPermissions" asks
 * for the missing ones (7312); "hasPermissions" and "setRingerMuted".
 */
public final class CallChannelHandler implements MethodCallHandler {
    public final CallPermissionHelper helper;

    public CallChannelHandler(CallPermissionHelper helper) {
        this.helper = helper;
    }

    private static String[] permissions(MethodCall call) {
        List list = (List) call.argument("permissions");
        return list == null ? new String[0] : (String[]) list.toArray(new String[0]);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResultHandler result) {
        String method = call.method;
        if (method == null) {
            result.notImplemented();
            return;
        }
        switch (method) {
            case "pendingAction": {
                Object action = helper.extras;
                helper.extras = null;
                result.success(action);
                return;
            }
            case "requestRole": {
                String role = (String) call.argument("role");
                helper.requestRole(role, "android.app.role.DIALER".equals(role) ? 7310 : 7311, result);
                return;
            }
            case "requestPermissions":
                helper.requestMissingPermissions(permissions(call), new ResultCallbackAdapter(result));
                return;
            case "hasPermissions":
                result.success(helper.hasAllPermissions(permissions(call)));
                return;
            case "setRingerMuted":
                result.success(helper.setRingerMuted(Boolean.TRUE.equals(call.argument("muted"))));
                return;
            default:
                result.notImplemented();
        }
    }

    /** Answers a permission request with whether all were granted. */
    static final class ResultCallbackAdapter implements PermissionsCallback {
        final MethodResultHandler result;

        ResultCallbackAdapter(MethodResultHandler result) {
            this.result = result;
        }

        @Override
        public Object invoke(Object granted) {
            result.success(granted);
            return null;
        }
    }
}
