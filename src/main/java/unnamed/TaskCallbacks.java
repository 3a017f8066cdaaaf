package unnamed;

/** What a ClientTask reports to when it is dispatched. */
public interface TaskCallbacks {
}
