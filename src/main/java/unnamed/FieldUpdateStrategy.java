package unnamed;

/** How a future's fields are swapped atomically: each cas* replaces the field only if it still holds expect. */
public abstract class FieldUpdateStrategy {
    public abstract boolean casListener(FutureCore future, ListenerNode expect, ListenerNode update);

    public abstract boolean casWaiter(FutureCore future, WaiterNode expect, WaiterNode update);

    public abstract boolean casValue(FutureCore future, Object expect, Object update);

    public abstract void setNext(WaiterNode waiter, WaiterNode next);

    public abstract void setThread(WaiterNode waiter, Thread newValue);
}
