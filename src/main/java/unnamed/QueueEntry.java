package unnamed;

/**
 * One media period in the playback queue: the sample stream of each renderer slot, the next
 * period, and the offset from period time to renderer time.
 */
public final class QueueEntry {
    public final StreamSource[] sources;
    public final PeriodInfo info;
    public QueueEntry next;
    public boolean prepared;
    /** Added to period time to get renderer time, in microseconds. */
    public long timeOffset;

    public QueueEntry(StreamSource[] sources, PeriodInfo info, long timeOffset) {
        this.sources = sources;
        this.info = info;
        this.timeOffset = timeOffset;
    }

    /** The period's start position in renderer time. */
    public long startOffset() {
        return info.startPositionUs + timeOffset;
    }
}
