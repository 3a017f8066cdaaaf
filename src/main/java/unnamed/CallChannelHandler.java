package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.VideoProfile;

import java.util.ArrayList;
import java.util.List;

import org.renlebex.android.PhoneInCallService;

/**
 * The calls channel of MainActivity, over its CallPermissionHelper: "pendingAction" hands the Dart
 * side the action that launched the activity (later ones come as "action" events) and clears it;
 * "requestRole" asks for the dialer (request 7310) or SMS role (7311); "requestPermissions" asks
 * for the missing ones (7312); "hasPermissions", "setRingerMuted" and "voicemail" (a call to it). The telecom calls of
 * CallManager: "snapshot" (CallManager.buildCallsSnapshot), "answer", "decline", "hangUp" and
 * "hold" on the call with the given id, "dtmf" (one DTMF digit to a call), "route" and "mute" over
 * the in-call service; each change of the calls or the audio is sent as a "calls" event with the
 * snapshot.
 */
public final class CallChannelHandler implements MethodCallHandler {
    public final CallPermissionHelper helper;

    public CallChannelHandler(CallPermissionHelper helper) {
        this.helper = helper;
        CallManager.listeners.add(new CallsChangedListener(helper));
    }

    /** Sends the calls snapshot to the Dart side whenever CallManager's calls or audio change. */
    static final class CallsChangedListener implements GestureListener {
        final CallPermissionHelper helper;

        CallsChangedListener(CallPermissionHelper helper) {
            this.helper = helper;
        }

        @Override
        public Object invoke() {
            EventListener sink = helper.eventSink;
            if (sink != null) {
                sink.send("calls", CallManager.buildCallsSnapshot(helper.activity), null);
            }
            return null;
        }
    }

    /**
     * The call named by the "id" argument (c1, c2, ...); without an id, the first tracked call.
     * Null when no call matches.
     */
    private static Call callFor(MethodCall call) {
        String id = (String) call.argument("id");
        if (id != null) {
            return CallManager.findCall(id);
        }
        return CallManager.calls.isEmpty() ? null : (Call) CallManager.calls.get(0);
    }

    /**
     * Routes the call audio: "earpiece" (1), "bluetooth" (2), "wired" (4) or "speaker" (8). For
     * "bluetooth" with an "index" (position in the snapshot's bluetooth list, API 28+) that device
     * is asked for. False when no in-call service is bound or the route or device is unknown.
     */
    private static boolean setRoute(String route, Integer index) {
        PhoneInCallService service = CallManager.service;
        if (service == null || route == null) {
            return false;
        }
        int mask;
        switch (route) {
            case "earpiece":
                mask = CallAudioState.ROUTE_EARPIECE;
                break;
            case "bluetooth":
                mask = CallAudioState.ROUTE_BLUETOOTH;
                break;
            case "wired":
                mask = CallAudioState.ROUTE_WIRED_HEADSET;
                break;
            case "speaker":
                mask = CallAudioState.ROUTE_SPEAKER;
                break;
            default:
                return false;
        }
        if (mask == CallAudioState.ROUTE_BLUETOOTH && index != null && Build.VERSION.SDK_INT >= 28) {
            CallAudioState state = CallManager.audioState;
            if (state == null) {
                return false;
            }
            List devices = new ArrayList(state.getSupportedBluetoothDevices());
            if (index < 0 || index >= devices.size()) {
                return false;
            }
            service.requestBluetoothAudio((BluetoothDevice) devices.get(index));
            return true;
        }
        service.setAudioRoute(mask);
        return true;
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
            case "snapshot":
                result.success(CallManager.buildCallsSnapshot(helper.activity));
                return;
            case "answer": {
                Call target = callFor(call);
                if (target != null) {
                    target.answer(VideoProfile.STATE_AUDIO_ONLY);
                }
                result.success(target != null);
                return;
            }
            case "decline": {
                Call target = callFor(call);
                if (target != null) {
                    target.reject(false, null);
                }
                result.success(target != null);
                return;
            }
            case "hangUp": {
                Call target = callFor(call);
                if (target != null) {
                    target.disconnect();
                }
                result.success(target != null);
                return;
            }
            case "hold": {
                Call target = callFor(call);
                if (target != null) {
                    if (Boolean.FALSE.equals(call.argument("hold"))) {
                        target.unhold();
                    } else {
                        target.hold();
                    }
                }
                result.success(target != null);
                return;
            }
            case "dtmf": {
                // One digit, tone started and stopped at once; anything but 0-9, * and # is
                // refused.
                String digit = (String) call.argument("digit");
                Call target = callFor(call);
                if (target == null || digit == null || digit.length() != 1 || !DeviceServiceHub.isDtmfChar(digit.charAt(0))) {
                    result.success(false);
                    return;
                }
                target.playDtmfTone(digit.charAt(0));
                target.stopDtmfTone();
                result.success(true);
                return;
            }
            case "route":
                result.success(setRoute((String) call.argument("route"), (Integer) call.argument("index")));
                return;
            case "mute": {
                PhoneInCallService service = CallManager.service;
                if (service != null) {
                    service.setMuted(Boolean.TRUE.equals(call.argument("muted")));
                }
                result.success(service != null);
                return;
            }
            case "voicemail":
                new DispatchTask4(14, helper, result).invoke();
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
