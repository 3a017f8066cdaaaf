package unnamed;

/** Holds the event sink of the notification hub's stream while the Dart side listens. */
public final class ActivityHolder {
    public static volatile DialerLauncher launcher;

    private ActivityHolder() {
    }
}
