package unnamed;

/** The shared empty list. */
public final class EmptyListHolder {
    public static final java.util.List INSTANCE = java.util.Collections.emptyList();

    private EmptyListHolder() {
    }
}
