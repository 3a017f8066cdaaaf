package unnamed;

/** The outcome of a track selection: per renderer slot, its configuration (null when off) and its selection. */
public final class SelectionResult {
    public final Object[] configurations;
    /** The TrackSelector of each slot, null where nothing is selected. */
    public final Object selections;

    public SelectionResult(Object[] configurations, Object selections) {
        this.configurations = configurations;
        this.selections = selections;
    }

    public boolean isEnabled(int index) {
        return configurations[index] != null;
    }
}
