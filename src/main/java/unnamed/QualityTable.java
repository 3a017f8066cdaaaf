package unnamed;

import java.util.LinkedHashMap;

/** The video qualities (VideoQuality) by name, highest first. */
public final class QualityTable {
    public static final LinkedHashMap entries = new LinkedHashMap();

    static {
        for (Object quality : VideoQuality.ALL) {
            entries.put(((VideoQuality) quality).name, quality);
        }
    }

    private QualityTable() {
    }
}
