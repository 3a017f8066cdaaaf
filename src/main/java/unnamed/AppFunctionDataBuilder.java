/*
 * Each setter first checks the value against the spec, when there is one, then stores it under its
 * key in insertion order. Build hands this same map to the data without copying it, so later
 * setter calls also change data that was already built.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds an {@link AppFunctionData}; when a spec is given, each value is checked against it.
 */
public final class AppFunctionDataBuilder {
    public final PropertySpec spec;
    public final String qualifiedName;
    public final Map values = new LinkedHashMap();

    public AppFunctionDataBuilder(PropertySpec spec, String qualifiedName) {
        this.spec = spec;
        this.qualifiedName = qualifiedName;
    }

    public void setString(String key, String value) {
        if (spec != null) {
            spec.validateValue(key, String.class, false, value);
        }
        values.put(key, value);
    }

    /**
     * Here the value comes before the key, unlike in setString.
     */
    public void setLong(long value, String key) {
        if (spec != null) {
            spec.validateValue(key, long.class, false, value);
        }
        values.put(key, value);
    }

    public void setInt(int value, String key) {
        if (spec != null) {
            spec.validateValue(key, int.class, false, value);
        }
        values.put(key, value);
    }

    public void setDataList(String key, List value) {
        if (spec != null) {
            // The true flag marks a list of AppFunctionData. The list is stored as an ArrayList
            // copy because AppFunctionData.getDataList only returns values that are ArrayLists.
            spec.validateValue(key, AppFunctionData.class, true, value);
        }
        values.put(key, new java.util.ArrayList(value));
    }

    public AppFunctionData build() {
        return new AppFunctionData(qualifiedName, values);
    }
}
