package unnamed;

/** Does a session's work for its holder: keeps its configuration and its timeline. */
public final class SessionDelegate {
    public final SessionConfig config;
    public final PlaybackTimeline timeline;

    public SessionDelegate(SessionConfig config, boolean looping) {
        this.config = config;
        this.timeline = new PlaybackTimeline(config.cameraId, looping);
    }
}
