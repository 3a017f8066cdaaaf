package unnamed;

import java.io.Serializable;
import java.util.Comparator;

/** Orders Comparable values by their own compareTo; nulls are not allowed. */
public final class NaturalOrdering implements Comparator, Serializable {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    private NaturalOrdering() {
    }

    @Override
    public int compare(Object left, Object right) {
        left.getClass();
        right.getClass();
        return ((Comparable) left).compareTo(right);
    }

    @Override
    public String toString() {
        return "Ordering.natural()";
    }
}
