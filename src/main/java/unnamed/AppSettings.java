package unnamed;

/** Settings-derived switches of the app events library. */
public final class AppSettings {
    /** Whether the fetched settings enable event setup (codeless events). */
    public boolean featureEnabled;

    private AppSettings() {
    }

    /**
     * Purchases are logged by the library itself only when the app's fetched settings allow it and
     * automatic logging is on.
     */
    public static boolean isImplicitPurchaseLoggingEnabled() {
        AppSettingsSnapshot settings = AppSettingsManager.getCachedSettings(AppContextProvider.getAppId());
        return settings != null && settings.implicitPurchaseLoggingEnabled && AutoLogFlags.isEnabled();
    }
}
