package unnamed;

/** The entries of an {@link ImmutableEntrySet} as a list, read straight from its array. */
public final class EntrySetListView extends BaseImmutableList {
    public final ImmutableEntrySet entrySet;

    public EntrySetListView(ImmutableEntrySet entrySet) {
        super(0);
        this.entrySet = entrySet;
    }

    @Override
    public Object get(int index) {
        Preconditions2.checkIndex(index, entrySet.count);
        return entrySet.entries[index];
    }

    @Override
    public int size() {
        return entrySet.count;
    }
}
