package unnamed;

/** The structure of the media being played, as a number of periods. */
public class Timeline {
    public final int periodCount;

    public Timeline(int periodCount) {
        this.periodCount = periodCount;
    }

    public boolean isEmpty() {
        return periodCount == 0;
    }
}
