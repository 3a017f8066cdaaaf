package unnamed;

/** Clears an instance's state before it goes back to its pool. */
public interface PoolResetter {
    void reset(Object instance);
}
