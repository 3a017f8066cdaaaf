package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Whether a library feature is on. The switches come from the fetched settings (gateValues); a
 * feature with no fetched value is off.
 */
public final class FeatureManager {
    public static final Map<Feature, Boolean> gateValues = new ConcurrentHashMap<>();

    private FeatureManager() {
    }

    public static boolean isEnabled(Feature feature) {
        Boolean value = gateValues.get(feature);
        return value != null && value;
    }
}
