package unnamed;

import java.util.Comparator;

/**
 * Orders comparable values so that the smaller one ranks higher: used for indexes into preference
 * lists, where a lower index is the better match.
 */
public final class AscendingOrder implements Comparator<Comparable> {
    public static final AscendingOrder INSTANCE = new AscendingOrder();

    private AscendingOrder() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Comparable a, Comparable b) {
        return b.compareTo(a);
    }
}
