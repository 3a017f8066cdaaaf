package unnamed;

/** What a sync session runs for; the session's state names it so a "done" can be matched to it. */
public interface SyncTarget {
}
