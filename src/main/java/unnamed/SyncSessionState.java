package unnamed;

/** The state of a sync session: what it runs for and when it started. */
public final class SyncSessionState {
    public final SyncTarget target;
    public final long startedAt;

    public SyncSessionState(SyncTarget target, long startedAt) {
        this.target = target;
        this.startedAt = startedAt;
    }
}
