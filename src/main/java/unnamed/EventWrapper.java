package unnamed;

public final class EventWrapper extends unnamed.cu5 {
    /**
     * Passes its argument to the cu5 constructor and adds nothing more.
     */
    public EventWrapper(unnamed.fu5 node) {
        super(node);
    }
}
