package unnamed;

/** A sort condition on one column: the column and its direction. */
public final class ColumnSort implements SortKey {
    public final String column;
    public final boolean ascending;

    public ColumnSort(String column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }
}
