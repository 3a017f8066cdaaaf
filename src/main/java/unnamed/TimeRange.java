package unnamed;

/** A seek point: a time in microseconds (start) and the byte position to read from (end). */
public final class TimeRange {
    public final long start;
    public final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
