package unnamed;

import android.util.SparseArray;

/** Collects player events and keeps the latest entry of each event type. */
public final class AnalyticsCollector {
    public final SparseArray<EventEntry> events = new SparseArray<>();
    public final PeriodQueueTracker mediaPeriodQueueTracker = new PeriodQueueTracker();
    /** The timeline events happen on; empty until the player reports one. */
    public Timeline timeline = new Timeline(0);
    /** The latest payload of each event type. */
    public final SparseArray<EventPayload> payloads = new SparseArray<>();

    /** The event time of the period, or null when there is no period. */
    public EventTime getEventTime(PeriodId periodId) {
        return periodId == null ? null : new EventTime(periodId.periodUid, periodId.windowSequenceNumber);
    }

    /** Keeps the event, with its time on the current timeline, as the latest of its type. */
    public void sendEvent(EventTime eventTime, int eventType, EventPayload payload) {
        events.put(eventType, new EventEntry(timeline, eventTime));
        payloads.put(eventType, payload);
    }
}
