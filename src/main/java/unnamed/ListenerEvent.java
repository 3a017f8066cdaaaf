package unnamed;

/** An event a player's listeners are told about. */
public final class ListenerEvent {
}
