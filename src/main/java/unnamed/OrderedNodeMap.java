package unnamed;

/** A {@link NodeMap} whose entries are {@link OrderedNodeEntry} objects. */
public class OrderedNodeMap extends NodeMap {
    @Override
    protected NodeEntry newHeader() {
        return new OrderedNodeEntry();
    }

    @Override
    protected NodeEntry newEntry(Object key, Object value) {
        return new OrderedNodeEntry(key, value);
    }
}
