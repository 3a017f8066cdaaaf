package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * The data of one app function object: its qualified type name and its values by field name.
 */
public final class AppFunctionData {
    public final String qualifiedName;
    public final Map values;

    public AppFunctionData(String qualifiedName, Map values) {
        this.qualifiedName = qualifiedName;
        this.values = values;
    }

    public String getString(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }

    public Long getLong(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : null;
    }

    public Integer getInt(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : null;
    }

    /** A boolean is stored as a one-element array (see DataWriter.putBooleanArray). */
    public Boolean getBoolean(String key) {
        Object v = values.get(key);
        if (v instanceof boolean[]) {
            boolean[] a = (boolean[]) v;
            return a.length > 0 ? a[0] : null;
        }
        return v instanceof Boolean ? (Boolean) v : null;
    }

    public ArrayList getDataList(String key) {
        Object v = values.get(key);
        return v instanceof ArrayList ? (ArrayList) v : null;
    }
}
