package unnamed;

/** A snapshot of the player: its error, play-when-ready flag and playback state. */
public final class PlayerState {
    public PlaybackException error;
    public int playWhenReady;
    public int playbackState = 1;
}
