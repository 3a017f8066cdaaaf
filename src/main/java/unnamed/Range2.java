/*
 * An immutable range between two bounds, with ALL running from below everything to above
 * everything. The constructor rejects a lower bound above the upper bound, a lower bound of
 * AboveAll and an upper bound of BelowAll. Equality and hashing use both bounds, and toString
 * prints them as lower..upper.
 */
package unnamed;

import java.io.Serializable;

public final class Range2 implements Serializable {
    public static final Range2 ALL = new Range2(BelowAll.INSTANCE, AboveAll.INSTANCE);
    public final Bound lower;
    public final Bound upper;

    public Range2(Bound lowerBound, Bound upperBound) {
        this.lower = lowerBound;
        this.upper = upperBound;
        // The identity checks reject AboveAll as a lower bound and BelowAll as an upper bound,
        // even where compareToBound does not report them as out of order.
        if (lowerBound.compareToBound(upperBound) > 0 || lowerBound == AboveAll.INSTANCE || upperBound == BelowAll.INSTANCE) {
            StringBuilder stringBuilder = new StringBuilder(16);
            lowerBound.appendLowerBoundTo(stringBuilder);
            stringBuilder.append("..");
            upperBound.appendUpperBoundTo(stringBuilder);
            Failures.illegalArgument("Invalid range: ".concat(stringBuilder.toString()));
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
        // Combines the two bound hashes with multiplier 31, matching the fields that equals
        // compares.
        return (this.lower.hashCode() * 31) + this.upper.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(16);
        this.lower.appendLowerBoundTo(stringBuilder);
        stringBuilder.append("..");
        this.upper.appendUpperBoundTo(stringBuilder);
        return stringBuilder.toString();
    }
}
