package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The config values kept on the device for one key, in the app's preferences. */
public final class LocalConfigStore {
    public final Context context;
    public final ModelKey key;

    public LocalConfigStore(Context context, ModelKey key) {
        this.context = context;
        this.key = key;
    }

    /** Every value stored, as strings. */
    public Map<String, String> load() {
        HashMap<String, String> values = new HashMap<>();
        for (Map.Entry<String, ?> entry : context.getSharedPreferences("mlkit_config_" + key.name, Context.MODE_PRIVATE).getAll().entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return values;
    }
}
