package unnamed;

/** A player event, handed to each of the player's listeners. */
public interface yh0 {
    void a(Object listener);
}
