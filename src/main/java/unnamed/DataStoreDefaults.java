package unnamed;

import java.util.LinkedHashSet;

public final class DataStoreDefaults {
    /** Passed as the key set, this instance means every key. */
    public static final LinkedHashSet scopes = new LinkedHashSet();
}
