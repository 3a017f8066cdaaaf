package unnamed;

import java.util.HashMap;

/** The write locks of a disk cache's entries, by lock key. */
public final class CacheLockRegistry {
    public final HashMap locks = new HashMap();
}
