package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

/** Shared pieces: the one-time setup of the hybrid primitives and the messenger reply check. */
public final class CommonStatics {
    public static boolean initialized;

    /** A retried send's reply: one that again only names the messenger carries no result. */
    public static final SuccessContinuation successContinuation = reply -> {
        Bundle bundle = (Bundle) reply;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(bundle);
    };

    private CommonStatics() {
    }

    /** Runs the setup once per process; later calls return at once. */
    public static synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
    }
}
