package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Finds the on-device event processing service of an installed companion app. lookup answers the
 * Intent that reaches it, or null when no such service is installed; cachedResult keeps whether
 * one was found.
 */
public final class FeatureDetector {
    public static final FeatureDetector INSTANCE = new FeatureDetector();
    public static Boolean cachedResult;

    private static final String[] SERVICE_PACKAGES = {"com.facebook.katana", "com.facebook.wakizashi"};

    private FeatureDetector() {
    }

    public Intent lookup(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return null;
        }
        for (String servicePackage : SERVICE_PACKAGES) {
            Intent intent = new Intent("ReceiverService").setPackage(servicePackage);
            if (packageManager.resolveService(intent, 0) != null) {
                return intent;
            }
        }
        return null;
    }
}
