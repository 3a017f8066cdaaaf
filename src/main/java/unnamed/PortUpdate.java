package unnamed;

/** Tells the Dart link listener, on the main thread, which port the link socket is bound to. */
public final class PortUpdate implements Runnable {
    public final int port;

    public PortUpdate(int port) {
        this.port = port;
    }

    @Override
    public void run() {
        EventListener current = LinkState.listener;
        if (current != null) {
            current.send("port", port, null);
        }
    }
}
