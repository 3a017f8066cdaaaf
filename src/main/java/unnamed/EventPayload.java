package unnamed;

/** What an analytics event carries: its event time, an int value and two long values. */
public final class EventPayload {
    public final EventTime eventTime;
    public final int value;
    public final long firstLong;
    public final long secondLong;

    public EventPayload(EventTime eventTime, int value, long firstLong, long secondLong) {
        this.eventTime = eventTime;
        this.value = value;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }
}
