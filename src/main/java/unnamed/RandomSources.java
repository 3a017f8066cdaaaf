/*
 * Holds the one process-wide random source that RandomRanges.nextInt draws from.
 */
package unnamed;

import java.util.Random;

/** The shared random sources. */
public final class RandomSources {
    public static final RandomSource DEFAULT = new RandomSource(new Random());

    private RandomSources() {
    }
}
