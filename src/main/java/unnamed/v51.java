package unnamed;

import java.util.HashMap;

/** A string-keyed map of reply values, sized for the given count. */
public final class v51 extends HashMap {
    public v51(int capacity) {
        super(capacity);
    }
}
