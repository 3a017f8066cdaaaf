package unnamed;

import android.util.SparseBooleanArray;

/** The event types present in one batch of player events. */
public final class EventFlags {
    public final SparseBooleanArray set;

    public EventFlags(SparseBooleanArray set) {
        this.set = set;
    }
}
