package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Whether the app events library logs events by itself: the app's manifest meta-data
 * "com.facebook.sdk.AutoLogAppEventsEnabled", true when absent.
 */
public final class AutoLogFlags {
    private AutoLogFlags() {
    }

    public static boolean isEnabled() {
        Context context = AppContextProvider.getContext();
        if (context == null) {
            return true;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null || metaData.getBoolean("com.facebook.sdk.AutoLogAppEventsEnabled", true);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
