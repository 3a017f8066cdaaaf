package unnamed;

/** Told each event with its metadata. */
public interface EventHandler {
    void onEvent(Event event, EventMetadata metadata);
}
