package unnamed;

/** The muxing session of a player: its stage (1 tracks known, 2 tracks rebased). */
public final class MediaSession2 {
    public static final long DEFAULT_TIMEOUT = 10000L;

    public int stage;
}
