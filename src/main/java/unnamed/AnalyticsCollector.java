package unnamed;

import android.util.SparseArray;

/** Collects player events and keeps the latest entry of each event type. */
public final class AnalyticsCollector {
    public final SparseArray<EventEntry> events = new SparseArray<>();
}
