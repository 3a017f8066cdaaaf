package unnamed;

/** A message-info source; defaultInfo is the generated-message one, kind 0. */
public final class TaskQueue implements InfoWrapper {
    public static final TaskQueue defaultInfo = new TaskQueue(0);
    public final int kind;

    public TaskQueue(int kind) {
        this.kind = kind;
    }

    /** Kind 0 takes every class; other kinds, used as empty fallbacks, take none. */
    @Override
    public boolean isSupported(Class messageClass) {
        return kind == 0;
    }
}
