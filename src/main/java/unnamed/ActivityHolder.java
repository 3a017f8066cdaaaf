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

    /**
     * As a secure storage's key store: preferences are the key preferences of the namespace name
     * ("FlutterSecureKeyStorage:" + name), legacyPreferences the global "FlutterSecureKeyStorage".
     */
    public Object preferences;
    public Object legacyPreferences;

    public ActivityHolder(android.content.Context context, String name) {
        this.activity = context;
        this.preferences = context.getSharedPreferences("FlutterSecureKeyStorage:" + name, 0);
        this.legacyPreferences = context.getSharedPreferences("FlutterSecureKeyStorage", 0);
    }
}
