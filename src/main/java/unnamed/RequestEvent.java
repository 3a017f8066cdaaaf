package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** One event of a request: its attachment, its position (y, z) and the option in force. */
public final class RequestEvent {
    public EventAttachment attachment;
    public long y;
    public long z;
    public Object option;

    // As the playback metrics listener of the media player: the platform session it reports to,
    // the session tracker and what was last reported.
    public Context context;
    public android.media.metrics.PlaybackSession playbackSession;
    public Executor executor;
    public SessionTracker sessionTracker;
    public long startTimeMs;
    public Object metricsBuilder;
    public int discontinuityReason;
    public int audioUnderruns;
    public PlaybackException pendingError;
    public int ioErrorType;
    public boolean hasEvents;
    public RequestInfo currentVideoFormat;
    public RequestInfo currentAudioFormat;
    public RequestInfo currentTextFormat;
    public RequestPair pendingVideoFormat;
    public RequestPair pendingAudioFormat;
    public RequestPair pendingTextFormat;
    public int networkType;
    public boolean isSeeking;
    public boolean hasPlayerError;
    public int playbackState;
    public String activeSessionId;

    /** Records the period count of the new timeline in the metrics being built. */
    public void updateTimelineMetrics(Timeline timeline, EventTime periodId) {
        if (periodId != null && timeline != null && metricsBuilder instanceof android.media.metrics.PlaybackMetrics.Builder) {
            ((android.media.metrics.PlaybackMetrics.Builder) metricsBuilder).setStreamType(timeline.isEmpty() ? 0 : 1);
        }
    }

    /**
     * Reports a track change of the type (0 audio, 1 video, 2 text): the new format, or null when
     * the track is gone, with the reason.
     */
    public void reportTrackChange(int type, long elapsedRealtime, RequestInfo format, int reason) {
        int trackType = type == 0 ? android.media.metrics.TrackChangeEvent.TRACK_TYPE_AUDIO
                : type == 1 ? android.media.metrics.TrackChangeEvent.TRACK_TYPE_VIDEO
                : android.media.metrics.TrackChangeEvent.TRACK_TYPE_TEXT;
        android.media.metrics.TrackChangeEvent.Builder builder = new android.media.metrics.TrackChangeEvent.Builder(trackType)
                .setTimeSinceCreatedMillis(elapsedRealtime - startTimeMs);
        if (format != null) {
            builder.setTrackState(android.media.metrics.TrackChangeEvent.TRACK_STATE_ON).setTrackChangeReason(reason);
            if (format.mimeType != null) {
                builder.setContainerMimeType(format.mimeType);
            }
            if (format.width > 0) {
                builder.setWidth(format.width);
            }
            if (format.height > 0) {
                builder.setHeight(format.height);
            }
        } else {
            builder.setTrackState(android.media.metrics.TrackChangeEvent.TRACK_STATE_OFF);
        }
        hasEvents = true;
        executor.execute(new TaskRunnable(11, this, builder.build()));
    }

    /** A pending format is reported only while its session is the current one. */
    public boolean canReport(RequestPair pending) {
        return pending != null && pending.sessionId != null && pending.sessionId.equals(sessionTracker.currentSessionId);
    }

    /** A session has finished: it is no longer the one metrics are built for. */
    public void onSessionFinished(EventEntry entry, String sessionId) {
        if (sessionId.equals(activeSessionId)) {
            activeSessionId = null;
            metricsBuilder = null;
        }
    }
}
