package unnamed;

/** The adapter of a paged list. */
public interface PagedAdapter {
    /** True when the position is inside the list's current items. */
    boolean isValidPosition(int position);

    /** Reloads the list's items. */
    void refresh();
}
