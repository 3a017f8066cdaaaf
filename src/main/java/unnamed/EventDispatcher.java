package unnamed;

/** Hands each event to its listener. */
public class EventDispatcher {
    public PermissionsCallback listener;

    public void dispatch(Object event) {
        listener.invoke(event);
    }
}
