package unnamed;

import java.util.Collections;
import java.util.Set;

/** The shared empty set, used as the default of preference string-set reads. */
public final class Sentinel {
    public static final Set INSTANCE = Collections.emptySet();

    private Sentinel() {
    }
}
