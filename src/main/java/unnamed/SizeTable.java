package unnamed;

import java.util.Map;

/** The video sizes of one dynamic range: by group, a map of camera id to its set of sizes. */
public final class SizeTable {
    public final Map byGroup;

    public SizeTable(Map byGroup) {
        this.byGroup = byGroup;
    }
}
