package unnamed;

/** The SMS channel host. eventSink is the SMS event stream's sink while the Dart side listens. */
public final class SuspendHandler {
    public static volatile DialerLauncher eventSink;
}
