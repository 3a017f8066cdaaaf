package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The operational parameters of a purchase event: values that go with the event but not into its
 * custom parameters. defaults names, per group, the keys that belong here.
 */
public final class PurchaseContext {
    public static final Map defaults;

    static {
        Map<ParameterGroup, Set<String>> keys = new EnumMap<>(ParameterGroup.class);
        keys.put(ParameterGroup.IAPParameters, Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "is_implicit_purchase_logging_enabled", "is_autolog_app_events_enabled", "android_dynamic_ads_content_id"))));
        defaults = Collections.unmodifiableMap(keys);
    }

    private final Map<ParameterGroup, Map<String, Object>> values = new EnumMap<>(ParameterGroup.class);

    public void put(ParameterGroup group, String key, Object value) {
        Map<String, Object> groupValues = values.get(group);
        if (groupValues == null) {
            groupValues = new HashMap<>();
            values.put(group, groupValues);
        }
        groupValues.put(key, value);
    }

    public Object get(ParameterGroup group, String key) {
        Map<String, Object> groupValues = values.get(group);
        return groupValues == null ? null : groupValues.get(key);
    }
}
