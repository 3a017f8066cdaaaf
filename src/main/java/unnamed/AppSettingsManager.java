package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The settings fetched so far, by application id. */
public final class AppSettingsManager {
    public static final Map<String, AppSettingsSnapshot> cachedSettings = new ConcurrentHashMap<>();

    private AppSettingsManager() {
    }

    /** null when nothing was fetched for appId, or appId is null. */
    public static AppSettingsSnapshot getCachedSettings(String appId) {
        if (appId == null) {
            return null;
        }
        return cachedSettings.get(appId);
    }
}
