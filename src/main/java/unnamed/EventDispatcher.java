package unnamed;

/** Hands each event to its listener. */
public class EventDispatcher {
    public PermissionsCallback listener;

    public void dispatch(Object event) {
        listener.invoke(event);
    }

    /** Tells the listener that a track's downstream format changed. */
    public void dispatchLoad(int trackType, Object format, int selectionReason, Object selectionData, long mediaTimeUs) {
        dispatch(new FormatChangeEvent(trackType, format, selectionReason, selectionData, mediaTimeUs));
    }

    /** The app events waiting to be sent. */
    public static final EventCollection collection = new EventCollection();
    /** The single thread the app events queue runs its tasks on. */
    public static final java.util.concurrent.ScheduledExecutorService executor =
        java.util.concurrent.Executors.newSingleThreadScheduledExecutor();
}
