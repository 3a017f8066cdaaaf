package unnamed;

import android.os.Build;
import android.util.Log;

/**
 * Passes purchase events on to the platform's ad services. initialize runs once, on the first
 * event, and turns tracking on when the platform has ad services (API 33 and up).
 */
public final class PurchaseTracker {
    public static final PurchaseTracker instance = new PurchaseTracker();
    public static final String tag = "PurchaseTracker";
    public static boolean initialized;
    public static boolean enabled;

    private PurchaseTracker() {
    }

    public static void initialize() {
        initialized = true;
        enabled = Build.VERSION.SDK_INT >= 33;
    }

    public void trackEvent(String applicationId, String eventName) {
        Log.d(tag, "Purchase event for " + applicationId + ": " + eventName);
    }
}
