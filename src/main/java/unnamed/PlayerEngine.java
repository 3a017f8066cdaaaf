package unnamed;

import android.os.Looper;
import android.util.SparseArray;

/**
 * The application-side player: the parameters sent to its renderers by track type, and its
 * listeners. It must be used on the thread of its application looper.
 */
public final class PlayerEngine {
    public final Looper applicationLooper;
    public final PlayerListenerSet eventDispatcher = new PlayerListenerSet();
    /** Per track type, the last value of each message type. */
    public final SparseArray<SparseArray<Object>> trackParams = new SparseArray<>();

    public PlayerEngine(Looper applicationLooper) {
        this.applicationLooper = applicationLooper;
    }

    /** Fails when called from another thread than the application looper's. */
    public void beginUpdate() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** Sends value as message messageType to the renderers of trackType (1 audio, 2 video). */
    public void setTrackParam(int trackType, Object value, int messageType) {
        SparseArray<Object> params = trackParams.get(trackType);
        if (params == null) {
            params = new SparseArray<>();
            trackParams.put(trackType, params);
        }
        params.put(messageType, value);
    }
}
