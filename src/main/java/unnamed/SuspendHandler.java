package unnamed;

import org.renlebex.android.MainActivity;

/** The SMS channel host. eventSink is the SMS event stream's sink while the Dart side listens. */
public final class SuspendHandler {
    public static volatile DialerLauncher eventSink;

    /** As the SMS channel: the activity its tasks (SmsCommandHandler, ContactsAndCallDataTask, SmsSendAction) run against. */
    public MainActivity activity;

    public SuspendHandler() {
    }

    public SuspendHandler(MainActivity activity) {
        this.activity = activity;
    }

    /** Whether the activity holds the runtime permission. */
    public boolean hasPermission(String permission) {
        return PermissionChecker.checkPermission(activity, permission) == 0;
    }

    /** As a request of the event transport: where it is posted, its API key (or null) and its batch (a BatchedRequest). */
    public Object url;
    public Object apiKey;
    public Object payload;
}
