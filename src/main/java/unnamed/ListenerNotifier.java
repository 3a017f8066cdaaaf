package unnamed;

import java.util.Map;

/**
 * Hands one change event to the Dart side's event sink; run on the main thread. Kind 0 sends a
 * notification hub event, kind 1 an SMS/MMS event. Events are dropped while no sink is set.
 */
public final class ListenerNotifier implements Runnable {
    public final Map event;
    public final int kind;

    public ListenerNotifier(Map event, int kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        DialerLauncher sink;
        switch (kind) {
            case 0:
                sink = ActivityHolder.launcher;
                break;
            default:
                sink = SuspendHandler.eventSink;
                break;
        }
        if (sink != null) {
            sink.success(event);
        }
    }
}
