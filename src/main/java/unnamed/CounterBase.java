package unnamed;

/** A counter that may not go past its maximum. */
public abstract class CounterBase {
    public final int maxValue;
    public int count;

    public CounterBase(int maxValue) {
        this.maxValue = maxValue;
    }
}
