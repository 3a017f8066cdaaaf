/*
 * Exposes the one shared set whose identity DataStoreBuilder reads as every key.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class DataStoreSets {
    public static final LinkedHashSet sets = DataStoreDefaults.scopes;
}
