package unnamed;

/** One side of an ItemPair. */
public interface PairItem {
}
