package unnamed;

/** An entry of a list, paired with its position by IndexedItem. */
public interface ListEntry {
}
