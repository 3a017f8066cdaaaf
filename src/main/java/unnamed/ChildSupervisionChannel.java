package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.os.Process;

/** The child supervision channel's state: the activity it works from. */
public final class ChildSupervisionChannel {
    public final Activity activity;

    public ChildSupervisionChannel(Activity activity) {
        this.activity = activity;
    }

    /** Whether the app has been given usage access (PACKAGE_USAGE_STATS through app ops). */
    public boolean hasUsageAccess() {
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService("appops");
        if (appOps == null) {
            return false;
        }
        int mode = appOps.checkOpNoThrow("android:get_usage_stats", Process.myUid(), activity.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
