package unnamed;

/** The seek information of a stream that can only be read from its start. */
public final class UnseekableSeekMap implements SeekInfo, SeekMap {
    public final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }

    /** Every seek starts over at time 0, byte 0. */
    @Override
    public SeekRange getSegment(long timeUs) {
        TimeRange start = new TimeRange(0, 0);
        return new SeekRange(start, start);
    }
}
