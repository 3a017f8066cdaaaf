package unnamed;

/** The one or two seek points around a seek time; second equals first when only one applies. */
public final class SeekRange {
    public final TimeRange first;
    public final TimeRange second;

    public SeekRange(TimeRange first, TimeRange second) {
        this.first = first;
        this.second = second;
    }
}
