package unnamed;

import android.os.Build;

/** Player utilities: the device description used in the player's logs. */
public final class ow4 {
    public static final String a = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private ow4() {
    }
}
