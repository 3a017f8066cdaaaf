package unnamed;

/** Markers of the dispatch internals. */
public final class CoroutineSymbols {
    /** A reusable slot taken by a cancellable continuation that is still running. */
    public static final MarkerSymbol REUSABLE_CLAIMED = new MarkerSymbol("REUSABLE_CLAIMED");

    /** Stands for "no value yet", so that a real null can still be told apart. */
    public static final MarkerSymbol NULL = new MarkerSymbol("NULL");

    private CoroutineSymbols() {
    }
}
