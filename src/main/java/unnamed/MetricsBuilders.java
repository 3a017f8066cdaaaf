/*
 * Static helpers for the platform playback metrics API: two return new, empty error-event and
 * network-event builders, and one sets the DRM type on a caller's playback metrics builder.
 */
package unnamed;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;

/** Builders of the platform playback metrics events. */
public final class MetricsBuilders {
    private MetricsBuilders() {
    }

    public static PlaybackErrorEvent.Builder newErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    /**
     * The builder is changed in place; nothing is returned.
     */
    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }
}
