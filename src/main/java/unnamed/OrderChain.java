/*
 * Chains comparisons so that only the first difference counts. While nothing differs, the chain is
 * the Active instance START, and each step runs its comparison. The first nonzero result switches
 * it to LESS or GREATER. Those Done chains return themselves for every later step without
 * comparing, and result reports their sign. Example: START.compareInts(3,3) stays START, then
 * compareInts(1,2) gives LESS, then compareInts(9,0) stays LESS, so result is -1.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares two objects field by field: each step counts only while all earlier steps were equal.
 * START is the chain with no difference found yet.
 */
public abstract class OrderChain {
    /**
     * START is the only Active instance, so every chain begins here.
     */
    public static final OrderChain START = new Active();
    private static final OrderChain LESS = new Done(-1);
    private static final OrderChain GREATER = new Done(1);

    public abstract OrderChain compareWith(Object left, Object right, Comparator comparator);

    public abstract OrderChain compareInts(int left, int right);

    /** false ranks before true. */
    public abstract OrderChain compareFalseFirst(boolean left, boolean right);

    /** Negative, zero or positive, from the first step that differed. */
    public abstract int result();

    /**
     * Reduces any comparator output to its sign: a compare returning 42 gives GREATER, so result
     * is 1. A zero returns START so the next step still counts.
     */
    private static OrderChain classify(int result) {
        return result < 0 ? LESS : result > 0 ? GREATER : START;
    }

    private static final class Active extends OrderChain {
        @Override
        @SuppressWarnings("unchecked")
        public OrderChain compareWith(Object left, Object right, Comparator comparator) {
            return classify(comparator.compare(left, right));
        }

        @Override
        public OrderChain compareInts(int left, int right) {
            return classify(Integer.compare(left, right));
        }

        @Override
        public OrderChain compareFalseFirst(boolean left, boolean right) {
            // Boolean.compare ranks false below true, which puts false first.
            return classify(Boolean.compare(left, right));
        }

        @Override
        public int result() {
            // An Active chain has found no difference, so it reports equal.
            return 0;
        }
    }

    private static final class Done extends OrderChain {
        private final int result;

        Done(int result) {
            this.result = result;
        }

        @Override
        public OrderChain compareWith(Object left, Object right, Comparator comparator) {
            // The order is already decided, so the comparator is not called.
            return this;
        }

        @Override
        public OrderChain compareInts(int left, int right) {
            return this;
        }

        @Override
        public OrderChain compareFalseFirst(boolean left, boolean right) {
            return this;
        }

        @Override
        public int result() {
            return result;
        }
    }
}
