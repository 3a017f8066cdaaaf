package unnamed;

/** An event handed to event listeners. */
public class Event {
}
