package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The capture request options a camera's use cases set on top of their own (camera2 interop).
 * Each change is applied here and returned as an OptionsUpdate.
 */
public final class CameraRequestOptions {
    public final Map options = new LinkedHashMap();
    public final Map priorities = new LinkedHashMap();

    /** Removes the keys' values. */
    public OptionsUpdate clearOptions(List keys, OptionPriority priority) {
        synchronized (this) {
            for (Object key : keys) {
                options.remove(key);
                priorities.remove(key);
            }
        }
        return new OptionsUpdate(Collections.emptyMap(), keys, priority);
    }

    /** Sets every value of values on request at the default priority. */
    public static OptionsUpdate setOptions(CameraRequestOptions request, Map values) {
        synchronized (request) {
            for (Object entryObject : values.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                request.options.put(entry.getKey(), entry.getValue());
                request.priorities.put(entry.getKey(), OptionPriority.DEFAULT);
            }
        }
        return new OptionsUpdate(values, Collections.emptyList(), OptionPriority.DEFAULT);
    }
}
