package unnamed;

/** A reference to an activity-scoped object, told apart by kind. */
public final class ActivityRef {
    public final Object target;
    public final int kind;

    public ActivityRef(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
