package unnamed;

/** Tracks the window (activity) the place channel reports to, and that channel's listener. */
public final class ContextProvider {
    public final Object context;
    public final Object listener;

    public ContextProvider(Object context, Object listener) {
        this.context = context;
        this.listener = listener;
    }
}
