package unnamed;

/** An established connection, handed to its listener. */
public interface Connection {
}
