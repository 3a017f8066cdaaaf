package unnamed;

/**
 * Main-thread delivery of one event to a Dart listener. Kind 13 is a Truly call action: the event
 * name ("answer" or "decline") with the call id. Kind 15 is a screenshot from ScreenshotDetector:
 * "taken" with a map holding "file" (the image's content uri) when the image was found, else empty.
 * Without a listener nothing is sent.
 */
public final class DeferredTask implements Runnable {
    public final EventListener listener;
    public final String name;
    public final Object argument;
    public final int kind;

    public DeferredTask(EventListener listener, String name, Object argument, int kind) {
        this.listener = listener;
        this.name = name;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.send(name, argument, null);
        }
    }
}
