package unnamed;

/** The types an EntryRecord may have. */
public enum EntryTypes {
    PLAIN,
    FLAGGED
}
