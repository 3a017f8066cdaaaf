package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The track groups of the player, in order. */
public final class TrackInfoList {
    public final List<TrackInfo> items = new ArrayList<>();

    public ListCursor listIterator(int index) {
        return new ListCursor(items, index);
    }
}
