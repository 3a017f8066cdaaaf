package unnamed;

/** Holds the event sink of the notification hub's stream while the Dart side listens. */
public final class ActivityHolder {
    public static volatile DialerLauncher launcher;

    private ActivityHolder() {
    }

    /** As the Do Not Disturb channel's host: the activity whose notification policy it reads and sets. */
    public Object activity;

    public ActivityHolder(Object activity) {
        this.activity = activity;
    }
}
