package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.renlebex.android.MusicService;

/**
 * The music channel: the Dart player hands its now-playing state here for the media notification,
 * and the notification's commands ("command" {action}) go back through the same channel.
 */
public final class MusicChannelHandler implements MethodCallHandler {
    public final Context context;
    public final EventListener channel;

    public MusicChannelHandler(Context context, EventListener channel) {
        this.context = context;
        this.channel = channel;
        AudioEffectHelper.pendingCallback = channel;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResultHandler result) {
        switch (call.method) {
            case "showMediaNotification": {
                // A missing value leaves the text empty, times at 0 and the player paused.
                Object title = call.argument("title");
                Object artist = call.argument("artist");
                Object duration = call.argument("duration");
                Object position = call.argument("position");
                Object artwork = call.argument("artwork");
                MusicService.title = title != null ? (String) title : "";
                MusicService.artist = artist != null ? (String) artist : "";
                MusicService.duration = duration != null ? ((Number) duration).longValue() : 0L;
                MusicService.position = position != null ? ((Number) position).longValue() : 0L;
                MusicService.playing = Boolean.TRUE.equals(call.argument("playing"));
                // Artwork comes as encoded image bytes; none clears the picture.
                byte[] bytes = (byte[]) artwork;
                MusicService.artwork = bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
                AppUtilities.showMediaNotification(context, null);
                result.success(null);
                return;
            }
            default:
                result.notImplemented();
        }
    }
}
