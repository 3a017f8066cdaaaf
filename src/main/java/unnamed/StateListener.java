package unnamed;

/** Told when a state changes; null means the state is gone. */
public interface StateListener {
    void update(Object state);
}
