package unnamed;

import java.util.Random;

/** A source of random numbers. */
public final class RandomSource {
    private final Random random;

    public RandomSource(Random random) {
        this.random = random;
    }

    /** A number from from (included) to until (excluded); until must be greater than from. */
    public int nextInt(int from, int until) {
        if (until <= from) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        return from + random.nextInt(until - from);
    }
}
