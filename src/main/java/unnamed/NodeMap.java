package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A map that iterates in insertion order: its entries form a ring through a header entry, and a
 * hash index finds an entry by key. modCount counts structural changes so iterators fail fast.
 */
public class NodeMap extends java.util.AbstractMap {
    public final NodeEntry header;
    public int modCount;
    private final HashMap index = new HashMap();

    public NodeMap() {
        this.header = newHeader();
    }

    /** The header entry of this map; subclasses give their own entry type. */
    protected NodeEntry newHeader() {
        return new NodeEntry();
    }

    /** A new entry of this map; subclasses give their own entry type. */
    protected NodeEntry newEntry(Object key, Object value) {
        return new NodeEntry(key, value);
    }

    @Override
    public int size() {
        return index.size();
    }

    @Override
    public boolean containsKey(Object key) {
        return index.containsKey(key);
    }

    @Override
    public Object get(Object key) {
        NodeEntry node = (NodeEntry) index.get(key);
        return node != null ? node.value : null;
    }

    @Override
    public Object put(Object key, Object value) {
        NodeEntry node = (NodeEntry) index.get(key);
        if (node != null) {
            return node.setValue(value);
        }
        node = newEntry(key, value);
        NodeEntry last = header.prev;
        node.prev = last;
        node.next = header;
        last.next = node;
        header.prev = node;
        index.put(key, node);
        modCount++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        NodeEntry node = (NodeEntry) index.get(key);
        if (node == null) {
            return null;
        }
        removeNode(node, true);
        return node.value;
    }

    /** Removes the entry from the index and, when unlink is set, from the insertion-order ring. */
    public void removeNode(NodeEntry node, boolean unlink) {
        if (unlink) {
            node.prev.next = node.next;
            node.next.prev = node.prev;
        }
        index.remove(node.key);
        modCount++;
    }

    @Override
    public void clear() {
        index.clear();
        header.next = header;
        header.prev = header;
        modCount++;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new SwitchingIterator(NodeMap.this, 0);
            }

            @Override
            public int size() {
                return NodeMap.this.size();
            }
        };
    }

    @Override
    public Collection values() {
        return new AbstractCollection() {
            @Override
            public Iterator iterator() {
                return new SwitchingIterator(NodeMap.this, 1);
            }

            @Override
            public int size() {
                return NodeMap.this.size();
            }
        };
    }
}
