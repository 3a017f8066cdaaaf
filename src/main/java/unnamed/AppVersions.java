/*
 * Answers whether the device runs API 36 or later, or an API 35 build whose codename is "Baklava",
 * and caches one version code read from the package manager for the package VersionLookup names.
 * Later calls from any thread reuse the cached value without taking the lock.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public abstract class AppVersions {
    /**
     * -1 means not looked up yet; 0 means no package name was found or the package was missing, so
     * a failed lookup is cached too and never retried.
     */
    public static volatile long cachedVersionCode = -1;
    public static final Token resumeToken = new Token("RESUME_TOKEN", 6);

    public static boolean isBaklavaOrLater() {
        int i = Build.VERSION.SDK_INT;
        return i >= 36 || i >= 35 && Build.VERSION.CODENAME.equals("Baklava");
    }

    public static long getVersionCode(Context context) {
        // Fails on a null context before the cache is read.
        context.getClass();
        long j = cachedVersionCode;
        if (j != -1) {
            return j;
        }
        // Rechecking under the class lock lets only the first of two racing threads query the
        // package manager.
        synchronized (AppVersions.class) {
            if (cachedVersionCode == -1) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    String strA = VersionLookup.lookupPackageName(packageManager);
                    cachedVersionCode = strA != null ? VersionLookup.versionCodeOf(packageManager.getPackageInfo(strA, 1073741824)) : 0L;
                } catch (PackageManager.NameNotFoundException unused) {
                    cachedVersionCode = 0L;
                }
            }
        }
        return cachedVersionCode;
    }
}
