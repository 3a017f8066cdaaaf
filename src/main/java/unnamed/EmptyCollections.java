/*
 * One shared map with no entries.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The shared empty map. */
public final class EmptyCollections extends AbstractMap {
    public static final EmptyCollections EMPTY = new EmptyCollections();

    private EmptyCollections() {
    }

    @Override
    public Set entrySet() {
        // AbstractMap derives size, get and key lookups from this set, so all of them report
        // empty.
        return Collections.emptySet();
    }
}
