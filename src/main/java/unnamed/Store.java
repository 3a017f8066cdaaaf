package unnamed;

/** The store slot of a component holder. */
public interface Store {
}
