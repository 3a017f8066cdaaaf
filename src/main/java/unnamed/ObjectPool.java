package unnamed;

import java.util.ArrayDeque;

/** A bounded pool of reusable objects: acquire returns a pooled one or null, release keeps up to capacity. */
public final class ObjectPool {
    public final int capacity;
    private final ArrayDeque items = new ArrayDeque();

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }

    public synchronized Object acquire() {
        return items.pollFirst();
    }

    public synchronized boolean release(Object item) {
        if (items.size() >= capacity) {
            return false;
        }
        items.addFirst(item);
        return true;
    }
}
