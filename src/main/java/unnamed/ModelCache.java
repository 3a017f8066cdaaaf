package unnamed;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import java.util.ArrayDeque;

/**
 * The usage logger of one ML Kit model or store: it builds each event when logged and keeps the
 * last 100 with their type. Nothing is sent anywhere.
 */
public final class ModelCache {
    public static final Object LOCK = new Object();
    public final Context context;
    public final SharedPrefManager prefs;
    public final LocalConfigStore configStore;
    public final String name;
    public final ArrayDeque<Object[]> events = new ArrayDeque<>();

    public ModelCache(Context context, SharedPrefManager prefs, LocalConfigStore configStore, String name) {
        this.context = context;
        this.prefs = prefs;
        this.configStore = configStore;
        this.name = name;
    }

    public void logEvent(LogEventSupplier supplier, EventType type) {
        LogEvent event = supplier.createEvent();
        synchronized (LOCK) {
            if (events.size() == 100) {
                events.removeFirst();
            }
            events.addLast(new Object[]{type, event});
        }
    }
}
