/*
 * Mutable holder for two PairItem references, first and second, with no behaviour.
 */
package unnamed;

public final class ItemPair {
    public PairItem first;
    public PairItem second;
}
