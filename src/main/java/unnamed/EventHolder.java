package unnamed;

/** The native side of an event stream: holds the sink (a DialerLauncher) from onListen until onCancel. */
public final class EventHolder implements StreamSubscriber {
    public Object sink;

    @Override
    public void onListen(Object arguments, DialerLauncher events) {
        this.sink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        this.sink = null;
    }
}
