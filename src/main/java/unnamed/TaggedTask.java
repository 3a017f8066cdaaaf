package unnamed;

/**
 * A task of the app events queue, told apart by kind. Kind 4 adds an event (second, an AppEvent)
 * for its context (first, an EventContext) to EventDispatcher.collection.
 */
public final class TaggedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaggedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 4) {
            EventDispatcher.collection.addEvent((EventContext) first, (AppEvent) second);
            return;
        }
        throw new IllegalStateException("TaggedTask of kind " + kind + " runs nothing");
    }
}
