package unnamed;

/** A change of a camera's state, handed to its controller. */
public interface StateNotification {
}
