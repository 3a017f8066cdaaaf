package unnamed;

/** A background sync run; state is null once the run is over. */
public final class SyncSession {
    public volatile SyncSessionState state;

    public SyncSession(SyncSessionState state) {
        this.state = state;
    }
}
