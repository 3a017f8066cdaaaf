package unnamed;

import android.os.Build;

/** The device, for logs: device, model, manufacturer and API level. */
public final class DeviceInfo {
    public static final String summary = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
