package unnamed;

/** One sort column and its direction. */
public final class SortSpec {
    public final String column;
    public final boolean ascending;

    public SortSpec(String column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }
}
