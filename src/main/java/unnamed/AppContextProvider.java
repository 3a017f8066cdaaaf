package unnamed;

import android.content.Context;

/** The application context that the app events SDK works with; null until applicationContext is set. */
public final class AppContextProvider {
    public static volatile Context applicationContext;

    private AppContextProvider() {
    }

    public static Context getContext() {
        return applicationContext;
    }

    private static volatile java.util.concurrent.Executor executor;
    private static volatile String appId;

    /** The executor of the app events SDK's background work, made on first use. */
    public static java.util.concurrent.Executor getExecutor() {
        if (executor == null) {
            synchronized (AppContextProvider.class) {
                if (executor == null) {
                    executor = java.util.concurrent.Executors.newCachedThreadPool();
                }
            }
        }
        return executor;
    }

    /** Whether the app limits event and data use (stored "limitEventUsage"). */
    public static boolean isRestricted(Context context) {
        return context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).getBoolean("limitEventUsage", false);
    }

    /**
     * The application id the SDK works for: the manifest meta-data "com.facebook.sdk.ApplicationId",
     * read on first use; null when there is no context or no such meta-data.
     */
    public static String getAppId() {
        if (appId == null && applicationContext != null) {
            try {
                android.os.Bundle metaData = applicationContext.getPackageManager()
                    .getApplicationInfo(applicationContext.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
                if (metaData != null) {
                    Object value = metaData.get("com.facebook.sdk.ApplicationId");
                    appId = value == null ? null : value.toString();
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return appId;
    }
}
