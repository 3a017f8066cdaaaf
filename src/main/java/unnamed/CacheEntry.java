package unnamed;

/** A cached entry keyed by its ids; the first id is its key. */
public final class CacheEntry {
    public long[] ids;

    public CacheEntry(long[] ids) {
        this.ids = ids;
    }
}
