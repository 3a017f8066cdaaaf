package unnamed;

/** Receives one batch of player events, flagged by event type, for a listener. */
public interface PlaybackSink {
    void onPlaybackEvents(Object listener, EventFlags flags);
}
