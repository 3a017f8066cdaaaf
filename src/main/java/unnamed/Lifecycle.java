package unnamed;

/** Drops what it holds. */
public interface Lifecycle {
    void clear();
}
