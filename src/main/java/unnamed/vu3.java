package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Feature values kept per file path, with the file's MIME type. */
public final class vu3 {
    public static final Map<String, Object[]> values = new ConcurrentHashMap<>();

    private vu3() {
    }

    /** Keeps the features of the file at path. */
    public static void o(String path, String mimeType, float[] features) {
        values.put(path, new Object[] {mimeType, features});
    }
}
