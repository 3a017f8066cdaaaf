package unnamed;

/** An entry of an {@link OrderedNodeMap}. */
public class OrderedNodeEntry extends NodeEntry {
    /** The header: an entry with no key, linked to itself. */
    public OrderedNodeEntry() {
        super();
    }

    public OrderedNodeEntry(Object key, Object value) {
        super(key, value);
    }
}
