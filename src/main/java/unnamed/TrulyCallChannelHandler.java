package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import org.renlebex.android.ScreenShareService;

/**
 * The Truly call channel: "showIncomingCall" rings for a call (NotificationHelper, id 7311),
 * "cancelIncomingCall" stops the ringing of that call, "recordMessage" and "recentMessages" keep and
 * read the last chat messages, "setAudioSessionEnabled" hands the audio session to or from the
 * WebRTC plugin, "startScreenShare" and "stopScreenShare" start and stop ScreenShareService.
 */
public final class TrulyCallChannelHandler implements MethodCallHandler {
    public final Context context;

    public TrulyCallChannelHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResultHandler result) {
        switch (call.method) {
            case "showIncomingCall":
                NotificationHelper.showIncomingCall(context, (String) call.argument("callId"), (String) call.argument("title"),
                        Boolean.TRUE.equals(call.argument("video")), (String) call.argument("ringtone"));
                result.success(null);
                return;
            case "cancelIncomingCall":
                NotificationHelper.cancelIncomingCall(context, (String) call.argument("callId"));
                result.success(null);
                return;
            case "recordMessage":
                NotificationHelper.recordMessage(call);
                result.success(null);
                return;
            case "recentMessages":
                result.success(new ArrayList(NotificationHelper.recentMessages));
                return;
            case "setAudioSessionEnabled":
                NotificationHelper.setAudioSessionEnabled(Boolean.TRUE.equals(call.argument("enabled")));
                result.success(null);
                return;
            case "startScreenShare":
                PermissionChecker.startForegroundCompat(context, new Intent(context, ScreenShareService.class));
                result.success(null);
                return;
            case "stopScreenShare":
                context.stopService(new Intent(context, ScreenShareService.class));
                result.success(null);
                return;
            default:
                result.notImplemented();
        }
    }
}
