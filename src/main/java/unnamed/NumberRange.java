/*
 * Describes an integer range with a positive step and formats it for display.
 */
package unnamed;

/** The whole numbers from first to last (both included), step apart. */
public final class NumberRange {
    public final int first;
    public final int last;
    public final int step;

    public NumberRange(int first, int last, int step) {
        // A zero or negative step is rejected before any field is set.
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        // For example, first 5 and last 3 make an empty range.
        return first > last;
    }

    @Override
    public String toString() {
        // Prints "1..10" when the step is 1, and "1..10 step 2" when it is 2.
        return step == 1 ? first + ".." + last : first + ".." + last + " step " + step;
    }
}
