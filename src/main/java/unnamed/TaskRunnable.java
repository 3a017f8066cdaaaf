package unnamed;

import android.media.Ringtone;

import org.renlebex.android.MainActivity;

/**
 * One Runnable for several steps, told apart by kind. 4: a ringtone preview has played its time
 * (first the activity, second the ringtone): it is stopped and forgotten unless a later preview
 * has replaced it. 5: a contact copy finished (first the result, second an IntRef with the count
 * imported): the count is answered. 9, 10, 11, 12: a playback metrics event (first the metrics
 * listener, a RequestEvent, second the network, error, track change or state event) is reported
 * to the listener's playback session. 24: a thumbnail load finished (first the result, second the
 * JPEG bytes or null): the bytes are answered.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                MainActivity activity = (MainActivity) first;
                Ringtone ringtone = (Ringtone) second;
                if (activity.previewRingtone == ringtone) {
                    ringtone.stop();
                    activity.previewRingtone = null;
                }
                return;
            }
            case 5:
                ((MethodResultHandler) first).success(Integer.valueOf(((IntRef) second).value));
                return;
            case 9:
                ((RequestEvent) first).playbackSession.reportNetworkEvent((android.media.metrics.NetworkEvent) second);
                return;
            case 10:
                ((RequestEvent) first).playbackSession.reportPlaybackErrorEvent((android.media.metrics.PlaybackErrorEvent) second);
                return;
            case 11:
                ((RequestEvent) first).playbackSession.reportTrackChangeEvent((android.media.metrics.TrackChangeEvent) second);
                return;
            case 12:
                ((RequestEvent) first).playbackSession.reportPlaybackStateEvent((android.media.metrics.PlaybackStateEvent) second);
                return;
            case 24:
                ((MethodResultHandler) first).success(second);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
