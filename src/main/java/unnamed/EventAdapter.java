package unnamed;

/** Carries a camera state event to a consumer that takes any value. */
public final class EventAdapter {
    public final StateEvent event;

    public EventAdapter(StateEvent event) {
        this.event = event;
    }
}
