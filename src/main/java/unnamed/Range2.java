package unnamed;

import java.io.Serializable;

/**
 * Immutable range between two bounds. ALL spans from below every value to above every value.
 */
public final class Range2 implements Serializable {
    public static final Range2 ALL = new Range2(RangeBound.BELOW_ALL, RangeBound.ABOVE_ALL);
    public final RangeBound lower;
    public final RangeBound upper;

    public Range2(RangeBound lowerBound, RangeBound upperBound) {
        this.lower = lowerBound;
        this.upper = upperBound;
        // Lower above upper, a lower bound of ABOVE_ALL, or an upper bound of BELOW_ALL is
        // rejected. Equal bounds pass, so an empty range is allowed.
        if (lowerBound.compareWith(upperBound) > 0 || lowerBound == RangeBound.ABOVE_ALL || upperBound == RangeBound.BELOW_ALL) {
            // The message uses the same "lower..upper" text as toString.
            StringBuilder stringBuilder = new StringBuilder(16);
            lowerBound.describeAsLowerBound(stringBuilder);
            stringBuilder.append("..");
            upperBound.describeAsUpperBound(stringBuilder);
            Preconditions2.illegalArgument("Invalid range: ".concat(stringBuilder.toString()));
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Range2)) {
            return false;
        }
        Range2 range = (Range2) obj;
        return this.lower.equals(range.lower) && this.upper.equals(range.upper);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal ranges hash alike.
        return (this.lower.hashCode() * 31) + this.upper.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(16);
        this.lower.describeAsLowerBound(stringBuilder);
        stringBuilder.append("..");
        this.upper.describeAsUpperBound(stringBuilder);
        return stringBuilder.toString();
    }
}
