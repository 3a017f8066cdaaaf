package unnamed;

/** One event of a stream, handed to its StreamListener. */
public interface StreamEvent {
}
