package unnamed;

import java.util.List;

/**
 * The primitives of a keyset, one entry a key, with the entry of the primary key. Each entry
 * holds its primitive and the output prefix of its key (empty when the output is not prefixed).
 */
public final class PrimitiveCollection {
    public final List<Entry> entries;
    public final Entry primary;

    public PrimitiveCollection(List<Entry> entries, Entry primary) {
        this.entries = entries;
        this.primary = primary;
    }

    /** One key's primitive and output prefix. */
    public static final class Entry {
        public final Object primitive;
        public final byte[] outputPrefix;

        public Entry(Object primitive, byte[] outputPrefix) {
            this.primitive = primitive;
            this.outputPrefix = outputPrefix;
        }
    }
}
