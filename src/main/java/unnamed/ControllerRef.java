package unnamed;

/** The camera controller: takes state notifications and state events. */
public interface ControllerRef {
    void handle(StateNotification notification);

    void handleState(StateEvent event);
}
