/*
 * Returns a raw list's items by index, cast to EntryRecord; other item types throw
 * ClassCastException.
 */
package unnamed;

import java.util.List;

/** A list of EntryRecords. */
public final class EntryList {
    public final List entries;

    public EntryList(List entries) {
        this.entries = entries;
    }

    public EntryRecord entryAt(int index) {
        return (EntryRecord) entries.get(index);
    }
}
