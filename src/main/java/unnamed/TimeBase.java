package unnamed;

/** The time base a track's samples are given in. */
public final class TimeBase {
    public final Integer value;

    public TimeBase(Integer value) {
        this.value = value;
    }
}
