/*
 * Provides compare-and-set on a future's listener list, waiter list and value by locking the
 * future itself. Each check and write is therefore atomic with respect to other calls on the same
 * future. A cas method returns false without writing when the field is not the expected reference
 * (identity, not equals). The node link and thread setters write without locking.
 */
package unnamed;

public final class SynchronizedFieldUpdater extends FieldUpdateStrategy {
    @Override
    public final boolean casListener(FutureCore future, ListenerNode expect, ListenerNode update) {
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiter(FutureCore future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(FutureCore future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        waiter.next = next;
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread newValue) {
        waiter.thread = newValue;
    }
}
