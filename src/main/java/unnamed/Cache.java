package unnamed;

/** The cache slot of a component holder. */
public interface Cache {
}
