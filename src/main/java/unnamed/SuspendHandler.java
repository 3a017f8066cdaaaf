package unnamed;

import org.renlebex.android.MainActivity;

/** The SMS channel host. eventSink is the SMS event stream's sink while the Dart side listens. */
public final class SuspendHandler {
    public static volatile DialerLauncher eventSink;

    /** As the SMS channel: the activity its tasks (SmsCommandHandler, ContactsAndCallDataTask, SmsSendAction) run against. */
    public MainActivity activity;
    /** As the accessibility channel's host: the engine's accessibility listener (io.flutter.view.a), or null. */
    public Object bridge;

    public SuspendHandler() {
    }

    public SuspendHandler(MainActivity activity) {
        this.activity = activity;
    }

    /** Whether the activity holds the runtime permission. */
    public boolean hasPermission(String permission) {
        return PermissionChecker.checkPermission(activity, permission) == 0;
    }

    /** The SMS permissions that sending and reading ask for together. */
    public static final String[] SMS_PERMISSIONS = {"android.permission.READ_SMS", "android.permission.SEND_SMS",
            "android.permission.RECEIVE_SMS", "android.permission.RECEIVE_MMS"};

    /** What the SMS channel's commands need besides SMS: contacts, for names and birthdays. */
    public static final String[] EXTRA_PERMISSIONS = {"android.permission.READ_CONTACTS"};

    private static final java.util.concurrent.ExecutorService worker = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** Asks for permissions for the SMS channel; set at registration to the activity's permission requester. */
    public ActivityRef permissions;

    /**
     * Runs the task off the main thread and answers its value on the main thread; a failure
     * answers an error.
     */
    public final void runTask(MethodResultHandler result, GestureListener task) {
        android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        worker.execute(() -> {
            try {
                Object value = task.invoke();
                mainHandler.post(() -> result.success(value));
            } catch (Exception e) {
                mainHandler.post(() -> result.error("error", e.getMessage(), null));
            }
        });
    }

    /**
     * Runs a task that reads SMS. Without READ_SMS the SMS permissions are asked first when ask is
     * true; a call that still lacks READ_SMS is answered null.
     */
    public final void runReadTask(MethodResultHandler result, boolean ask, GestureListener task) {
        if (hasPermission("android.permission.READ_SMS")) {
            runTask(result, task);
        } else if (ask && permissions != null) {
            permissions.invoke(SMS_PERMISSIONS, () -> {
                if (hasPermission("android.permission.READ_SMS")) {
                    runTask(result, task);
                } else {
                    result.success(null);
                }
                return kotlin.Unit.INSTANCE;
            });
        } else {
            result.success(null);
        }
    }

    /** Each permission the SMS commands use (extra and SMS) and whether it is held. */
    public final java.util.Map commandPermissions() {
        java.util.LinkedHashMap states = new java.util.LinkedHashMap();
        for (String permission : EXTRA_PERMISSIONS) {
            states.put(permission, hasPermission(permission));
        }
        for (String permission : SMS_PERMISSIONS) {
            states.put(permission, hasPermission(permission));
        }
        return states;
    }

    /** As a request of the event transport: where it is posted, its API key (or null) and its batch (a BatchedRequest). */
    public Object url;
    public Object apiKey;
    public Object payload;

    /**
     * Runs an app function: the block (a Function2 of the arguments and a continuation) with its
     * metadata and the components it names; answers the block's result once it is done.
     */
    public final Object execute(Job function, Dispatcher components, Object arguments, Object block, kotlin.coroutines.Continuation completion) {
        SuspendContinuation2 frame;
        if (completion instanceof SuspendContinuation2 && (((SuspendContinuation2) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation2) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation2(this, completion instanceof ContinuationBase ? (ContinuationBase) completion : null);
        }
        if (frame.label == 0) {
            frame.job = function;
            frame.dispatcher = components;
            frame.label = 1;
            return ((kotlin.jvm.functions.Function2) block).invoke(arguments, frame);
        }
        ResultChecks.throwOnFailure(frame.result);
        return frame.result;
    }

    /**
     * As a picture taken for the camera plugin: the continuation waiting for it (a Continuation2),
     * the camera (a CameraAwesomeX) and the host of its location step (an ActivityHolder). As a
     * muxer request's handler, continuation and holder are the label and detail it reports.
     */
    public Object continuation;
    public Object holder;
    public Object camera;
}
