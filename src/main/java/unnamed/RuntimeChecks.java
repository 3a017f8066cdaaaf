/*
 * Reports whether limited data use is on by reading the stored data processing options from the
 * app's preferences. A missing context, stored value or list, or unparsable JSON, counts as off.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Whether the app has restricted data processing: the stored data processing options list
 * "LDU" (limited data use).
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static boolean isActive() {
        Context context = AppContextProvider.getContext();
        if (context == null) {
            return false;
        }
        String stored = context.getSharedPreferences("com.facebook.sdk.DataProcessingOptions", 0)
            .getString("data_processing_options", null);
        if (stored == null) {
            return false;
        }
        try {
            // The stored value is a JSON object whose data_processing_options array holds option
            // names. Case is ignored, so ["ldu"] also matches.
            JSONArray options = new JSONObject(stored).optJSONArray("data_processing_options");
            if (options == null) {
                return false;
            }
            for (int i = 0; i < options.length(); i++) {
                if ("LDU".equalsIgnoreCase(options.optString(i))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }
}
