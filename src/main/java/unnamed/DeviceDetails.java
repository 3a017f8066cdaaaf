package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Map;

/** Facts about the device, for the device channel's "details". */
public final class DeviceDetails {
    private DeviceDetails() {
    }

    /**
     * Manufacturer, brand, model, device, Android release and API level, and the device name the
     * user set (the model when none is set).
     */
    public static Map read(Context context) {
        String name = Settings.Global.getString(context.getContentResolver(), "device_name");
        if (name == null || name.length() == 0) {
            name = Build.MODEL;
        }
        return MapBuilder.mapOf(
                new Pair2("manufacturer", Build.MANUFACTURER),
                new Pair2("brand", Build.BRAND),
                new Pair2("model", Build.MODEL),
                new Pair2("device", Build.DEVICE),
                new Pair2("release", Build.VERSION.RELEASE),
                new Pair2("sdkInt", Integer.valueOf(Build.VERSION.SDK_INT)),
                new Pair2("name", name));
    }
}
