package unnamed;

/** The playback state a player moved to, carried by a PlaybackStateChangedEvent. */
public final class PlaybackState {
}
