package unnamed;

/** One playback session of the metrics tracker. */
public final class SessionEntry {
    public final String id;
    public final long windowSequenceNumber;
    public boolean isCreated;
    public boolean isActive;
    public boolean finished;

    public SessionEntry(String id, long windowSequenceNumber) {
        this.id = id;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    /** Whether the session still has a place in the new timeline. */
    public boolean resolveTimeline(Timeline previous, Timeline current) {
        return current != null && !current.isEmpty();
    }

    /** Whether the session has ended by the event: it was marked finished or the event is past it. */
    public boolean isFinishedAt(EventEntry entry) {
        if (finished) {
            return true;
        }
        EventTime periodId = entry.periodId;
        return periodId != null && periodId.windowSequenceNumber > windowSequenceNumber;
    }
}
