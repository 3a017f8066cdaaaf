package unnamed;

/** A frame a player's listeners are told about. */
public final class FrameInfo {
}
