package unnamed;

/** Identifies a media period: its uid and the window sequence number. */
public final class EventTime {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public EventTime(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }
}
