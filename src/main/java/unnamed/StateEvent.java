package unnamed;

/** An event of a camera's state, handed to its controller or adapted for a consumer. */
public interface StateEvent {
}
