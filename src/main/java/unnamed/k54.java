package unnamed;

import android.content.Context;
import android.os.PowerManager;

/** The player's wake lock manager: c is the partial wake lock held while the player stays awake. */
public final class k54 {
    public Object c;

    public k54(Context context) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager");
            wakeLock.setReferenceCounted(false);
            c = wakeLock;
        }
    }
}
