package unnamed;

import android.media.metrics.PlaybackStateEvent;

/** Builder of the platform playback state events. */
public final class StateEventBuilders {
    private StateEventBuilders() {
    }

    public static PlaybackStateEvent.Builder newStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
