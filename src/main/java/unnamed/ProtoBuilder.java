package unnamed;

/**
 * Builds a proto message in place: instance is the message being built. build hands instance out
 * and marks it built; the next copyOnWrite then swaps in a copy, so a message already handed out
 * is never changed afterwards.
 */
public final class ProtoBuilder {
    public Object instance;
    private final PermissionsCallback copier;
    private boolean built;

    /** copier makes a copy of a message of instance's type. */
    public ProtoBuilder(Object instance, PermissionsCallback copier) {
        this.instance = instance;
        this.copier = copier;
    }

    /** Call before writing to instance. */
    public void copyOnWrite() {
        if (built) {
            instance = copier.invoke(instance);
            built = false;
        }
    }

    public Object build() {
        built = true;
        return instance;
    }
}
