package unnamed;

/** What comes along with an event to its handler. */
public class EventMetadata {
}
