package unnamed;

/** One entry of an EntryList: whether it is enabled and its type. */
public final class EntryRecord {
    public final boolean enabled;
    public final EntryTypes type;

    public EntryRecord(boolean enabled, EntryTypes type) {
        this.enabled = enabled;
        this.type = type;
    }
}
