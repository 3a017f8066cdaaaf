/*
 * Walks the nodes of a NodeMap (mode 0) or an OrderedNodeMap (mode 1), following next links from
 * the header's successor until it reaches the header again. Each constructor fixes the mode and
 * records the map's modCount; next fails with a concurrent-modification error when that count has
 * changed and with a no-such-element error at the header. remove unlinks the last returned node
 * through the map and records the new count, so iteration can go on.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class MapNodeIterator implements Iterator {
    /**
     * Set only by the constructors; every cast of map and of the entries assumes the type it
     * stands for.
     */
    public final int mode;

    public final AbstractMap map;

    /**
     * When this equals the map's header, iteration is finished.
     */
    public Map.Entry nextEntry;

    /**
     * Null before the first next and after each remove, so a second remove without a next in
     * between fails.
     */
    public Map.Entry lastReturned;
    public int expectedModCount;

    public MapNodeIterator(NodeMap nodeMap) {
        this.mode = 0;
        this.map = nodeMap;
        // When header.next is the header itself, hasNext is false at once.
        this.nextEntry = nodeMap.header.next;
        this.lastReturned = null;
        this.expectedModCount = nodeMap.modCount;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.nextEntry != ((NodeMap) this.map).header;
            default:
                return this.nextEntry != ((OrderedNodeMap) this.map).header;
        }
    }

    @Override // java.util.Iterator
    public Object next() {
        switch (this.mode) {
            case 0:
                return nextNode();
            default:
                return nextOrderedNode();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                NodeEntry node = (NodeEntry) this.lastReturned;
                if (node != null) {
                    NodeMap nodeMap = (NodeMap) this.map;
                    nodeMap.removeNode(node, true);
                    this.lastReturned = null;
                    // Taking the new count means the iterator's own removal is not later treated
                    // as a concurrent change.
                    this.expectedModCount = nodeMap.modCount;
                    return;
                }
                // No node has been returned since the last next or remove, so the state check
                // fails.
                StateChecks.failIllegalState();
                return;
            default:
                OrderedNodeEntry orderedNode = (OrderedNodeEntry) this.lastReturned;
                if (orderedNode != null) {
                    OrderedNodeMap orderedMap = (OrderedNodeMap) this.map;
                    orderedMap.removeNode(orderedNode, true);
                    this.lastReturned = null;
                    this.expectedModCount = orderedMap.modCount;
                    return;
                }
                StateChecks.failIllegalState();
                return;
        }
    }

    public MapNodeIterator(OrderedNodeMap orderedMap) {
        this.mode = 1;
        // Only this constructor checks for null; the mode 0 constructor reads nodeMap.header
        // directly, which also throws on null.
        Objects.requireNonNull(orderedMap);
        this.map = orderedMap;
        this.nextEntry = orderedMap.header.next;
        this.lastReturned = null;
        this.expectedModCount = orderedMap.modCount;
    }

    public NodeEntry nextNode() {
        NodeEntry node = (NodeEntry) this.nextEntry;
        if (node != ((NodeMap) this.map).header) {
            // The node advances only when no change to the map has been counted since the snapshot
            // or the last remove through this iterator.
            if (((NodeMap) this.map).modCount == this.expectedModCount) {
                this.nextEntry = node.next;
                this.lastReturned = node;
                return node;
            }
            ModificationChecks.failConcurrentModification();
            return null;
        }
        ElementChecks.failNoSuchElement();
        return null;
    }

    /**
     * Same steps as nextNode, using the ordered map's header and modCount.
     */
    public OrderedNodeEntry nextOrderedNode() {
        OrderedNodeEntry node = (OrderedNodeEntry) this.nextEntry;
        if (node != ((OrderedNodeMap) this.map).header) {
            if (((OrderedNodeMap) this.map).modCount == this.expectedModCount) {
                this.nextEntry = node.next;
                this.lastReturned = node;
                return node;
            }
            ModificationChecks.failConcurrentModification();
            return null;
        }
        ElementChecks.failNoSuchElement();
        return null;
    }
}
