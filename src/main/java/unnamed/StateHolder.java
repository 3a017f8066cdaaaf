package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A request whose answers are kept by key once its session runs it. */
public final class StateHolder implements Request {
    public final Map<String, Object> values = new HashMap<>();

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }
}
