package unnamed;

/** The event that carries a user action to an EventDispatcher. */
public final class ActionEvent {
    public final Action action;

    public ActionEvent(Action action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "ActionEvent(action=" + action + ")";
    }
}
