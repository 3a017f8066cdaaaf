package unnamed;

// Delegates lookups and shifts the second value of each returned point by a fixed offset.
public final class ShiftedSeekMap extends SeekMapBase {
    public final OffsetSource offset;
    public final SeekMap delegate;

    public ShiftedSeekMap(OffsetSource offset, SeekMap baseMap, SeekMap delegate) {
        super(baseMap);
        this.offset = offset;
        this.delegate = delegate;
    }

    /**
     * Starts are kept and only ends shift. offset.value is read on every call, so later changes
     * apply. Example: end 1000 with offset 500 gives 1500.
     */
    @Override
    public final SeekRange getSegment(long time) {
        SeekRange result = delegate.getSegment(time);
        TimeRange one = result.first;
        TimeRange two = result.second;
        long offsetVal = offset.value;
        return new SeekRange(
            new TimeRange(one.start, one.end + offsetVal),
            new TimeRange(two.start, two.end + offsetVal)
        );
    }
}
