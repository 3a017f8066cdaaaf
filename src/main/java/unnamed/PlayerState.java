package unnamed;

/** A snapshot of the player: its error, play-when-ready flag and playback state. */
public final class PlayerState {
    public PlaybackException error;
    public int playWhenReady;
    public int playbackState = 1;

    /**
     * As a muxer's progress: state counts its steps (1 start, 2 tracks rebased, 3 and 4 writing,
     * 5 and 6 finishing), stats what it reports, pending the write in flight, tracks and session.
     */
    public int state;
    public PlayerStats stats = new PlayerStats();
    public Object pending;
    public MediaSession2 mediaSession;
    public TrackSet tracks;

    /** Moves the muxer to its next step once no write is in flight. */
    public static void advance(PlayerState player) {
        if (player.pending == null) {
            player.state++;
        }
    }
}
