package unnamed;

/** Checks for an event setup session for the app id. */
public final class EventsTask implements Runnable {
    public final String appId;
    public final int kind;

    public EventsTask(String appId, int kind) {
        this.appId = appId;
        this.kind = kind;
    }

    /** This build starts no event setup session, so the check ends at once. */
    @Override
    public void run() {
        EventsFeature.started = false;
    }
}
