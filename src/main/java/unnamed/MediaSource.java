package unnamed;

import android.media.MediaPlayer;

/** Where a player's audio comes from: attached to a MediaPlayer, or prepared for low-latency play. */
public interface MediaSource {
    void attachTo(MediaPlayer mediaPlayer);

    void prepareLowLatency(LowLatencyCallback callback);
}
