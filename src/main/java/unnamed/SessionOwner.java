package unnamed;

/** Owns a session: the lock its users take and the timeline it keeps. */
public interface SessionOwner {
    Object getLock();

    PlaybackTimeline getTimeline();
}
