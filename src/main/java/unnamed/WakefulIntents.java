package unnamed;

import android.content.Intent;
import android.os.PowerManager;

/** The wake lock held while a wakeful intent is handled; completing the intent releases it. */
public final class WakefulIntents {
    public static final String EXTRA_WAKEFUL = "com.google.firebase.iid.WakeLockHolder.wakefulintent";
    public static PowerManager.WakeLock wakeLock;

    private WakefulIntents() {
    }

    /** Releases the wake lock once for an intent that was started wakeful. */
    public static synchronized void complete(Intent intent) {
        if (intent != null && intent.getBooleanExtra(EXTRA_WAKEFUL, false)) {
            intent.putExtra(EXTRA_WAKEFUL, false);
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
