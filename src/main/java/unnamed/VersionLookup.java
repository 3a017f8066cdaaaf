package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

/**
 * Finds the package whose version stands for the device's system modules (the module metadata
 * provider the platform names in its config) and reads a package's version code.
 */
public final class VersionLookup {
    private VersionLookup() {
    }

    /** The module metadata provider's package, or null when the platform names none or it is not installed. */
    public static String lookupPackageName(PackageManager packageManager) {
        if (Build.VERSION.SDK_INT < 29) {
            return null;
        }
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("config_defaultModuleMetadataProvider", "string", "android");
        if (id == 0) {
            return null;
        }
        String name = system.getString(id);
        if (name == null || name.isEmpty()) {
            return null;
        }
        try {
            packageManager.getPackageInfo(name, PackageManager.MATCH_SYSTEM_ONLY);
            return name;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static long versionCodeOf(PackageInfo info) {
        return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
    }
}
