package unnamed;

/** One player event: the timeline it happened on and its media period (null if none). */
public final class EventEntry {
    public final Timeline timeline;
    public final EventTime periodId;

    public EventEntry(Timeline timeline, EventTime periodId) {
        this.timeline = timeline;
        this.periodId = periodId;
    }
}
