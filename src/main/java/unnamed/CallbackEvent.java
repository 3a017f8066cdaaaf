package unnamed;

/** An event handed to a CallbackAdapter. */
public interface CallbackEvent {
}
