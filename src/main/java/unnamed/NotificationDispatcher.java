package unnamed;

/** Hands a camera state notification to whoever follows it. */
public interface NotificationDispatcher {
    void dispatch(StateNotification notification);
}
