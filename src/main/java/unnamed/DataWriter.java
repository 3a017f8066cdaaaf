package unnamed;

import java.util.Map;

/**
 * Writes typed values into the value map of an {@link AppFunctionData}.
 */
public final class DataWriter {
    private DataWriter() {
    }

    public static void putBooleanArray(Map values, String key, boolean[] value) {
        values.put(key, value);
    }
}
