package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** The calls whose results are still pending, each with its flag; a call leaves once its result is set. */
public final class PendingCallRegistry {
    public final Map results = Collections.synchronizedMap(new WeakHashMap());
}
