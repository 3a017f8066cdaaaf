package unnamed;

/** Random draws from a NumberRange. */
public final class RandomRanges {
    private RandomRanges() {
    }

    /** One of the range's numbers, drawn from RandomSources.DEFAULT; an empty range throws IllegalArgumentException. */
    public static int nextInt(NumberRange range) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        int count = (range.last - range.first) / range.step + 1;
        return range.first + range.step * RandomSources.DEFAULT.nextInt(0, count);
    }
}
