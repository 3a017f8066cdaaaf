package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.renlebex.android.MusicService;

/**
 * The music channel: the Dart player hands its now-playing state here for the media notification,
 * and the notification's commands ("command" {action}) go back through the same channel. "play"
 * {path} plays a file through AudioEffectHelper's player (with audio focus unless "audioFocus" turned
 * it off), "effects" {equalizer, bands, loudness} sets and applies the effects and answers the
 * equalizer's settings, "audioFocus" {enabled}, and "stop".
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
            case "play": {
                AudioEffectHelper.releaseAudioEffects();
                if (AudioEffectHelper.audioFocusEnabled && !AudioEffectHelper.requestAudioFocus(context)) {
                    result.success(false);
                    return;
                }
                android.media.MediaPlayer player = new android.media.MediaPlayer();
                try {
                    player.setDataSource((String) call.argument("path"));
                    player.prepare();
                } catch (Exception e) {
                    player.release();
                    result.error("play", e.getMessage(), null);
                    return;
                }
                AudioEffectHelper.mediaPlayer = player;
                AudioEffectHelper.applyAudioEffects();
                player.start();
                result.success(true);
                return;
            }
            case "effects": {
                Object bands = call.argument("bands");
                Object loudness = call.argument("loudness");
                AudioEffectHelper.equalizerEnabled = Boolean.TRUE.equals(call.argument("equalizer"));
                AudioEffectHelper.bandLevels = bands != null ? (java.util.List) bands : EmptyList.INSTANCE;
                AudioEffectHelper.loudnessGain = loudness != null ? ((Number) loudness).intValue() : 0;
                AudioEffectHelper.applyAudioEffects();
                result.success(AudioEffectHelper.getEqualizerSettings(AudioEffectHelper.equalizer));
                return;
            }
            case "audioFocus":
                AudioEffectHelper.audioFocusEnabled = !Boolean.FALSE.equals(call.argument("enabled"));
                result.success(null);
                return;
            case "stop":
                AudioEffectHelper.releaseAudioEffects();
                result.success(null);
                return;
            default:
                result.notImplemented();
        }
    }
}
