package unnamed;

import java.util.LinkedHashMap;

/** The size tables (SizeTable) by dynamic range (RangeKey), built on first use. */
public final class RangeRegistry {
    public static final String label = "video sizes by dynamic range";
    public static final LazyPermissionSet tables = new LazyPermissionSet(LinkedHashMap::new);

    private RangeRegistry() {
    }
}
