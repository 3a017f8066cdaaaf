package unnamed;

/** Data attached to a request event. */
public final class EventAttachment {
}
