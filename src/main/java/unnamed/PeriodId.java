package unnamed;

/** Identifies one media period of the playback queue. */
public final class PeriodId {
    public Object periodUid;
    public long windowSequenceNumber = -1;
}
