package unnamed;

import android.os.Looper;

/** The player: its state, tracks and the thread it must be used from. */
public final class PlayerImpl implements PlayerHolder {
    public final Looper looper;
    public PlayerState playbackInfo = new PlayerState();
    public TrackState trackState = new TrackState();
    public boolean playRequested;

    public PlayerImpl(Looper looper) {
        this.looper = looper;
    }

    public TrackState getTrackState() {
        verifyThread();
        return trackState;
    }

    @Override
    public int getPlaybackState() {
        verifyThread();
        return playbackInfo.playbackState;
    }

    /** The player may only be used from its own looper thread. */
    public void verifyThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public boolean isPlayRequested() {
        return playRequested;
    }
}
