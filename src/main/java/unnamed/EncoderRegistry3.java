package unnamed;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The field table of the telemetry encoders: each encoder adds its message's fields when it loads. */
public final class EncoderRegistry3 {
    public static final Map<Class<?>, List<ProtoFieldConfig>> FIELDS = new ConcurrentHashMap<>();

    private EncoderRegistry3() {
    }

    public static Map.Entry<Class<?>, ProtoFieldConfig> createFieldEntry(Class<?> type, ProtoFieldConfig config) {
        return new AbstractMap.SimpleImmutableEntry<>(type, config);
    }

    public static Map.Entry<Class<?>, ProtoFieldConfig> register(Map.Entry<Class<?>, ProtoFieldConfig> entry) {
        FIELDS.computeIfAbsent(entry.getKey(), type -> new CopyOnWriteArrayList<>()).add(entry.getValue());
        return entry;
    }

    /** The auth instance of the app. */
    public static com.google.firebase.auth.FirebaseAuth authFor(FirebaseAppInitializer app) {
        return com.google.firebase.auth.FirebaseAuth.getInstance(app);
    }

    /** A grown array length: length * multiplier / divisor + extra, at least minimum. */
    public static int growCapacity(int length, int multiplier, int divisor, int extra, int minimum) {
        return Math.max(length * multiplier / divisor + extra, minimum);
    }
}
