package unnamed;

/**
 * Which cues a subtitle decoder hands out: those from startTimeUs on (unset,
 * -9223372036854775807, meaning from the start), and when outputAllCues is set also the earlier
 * ones after them.
 */
public final class DecodeOptions {
    /** Every cue, from the start. */
    public static final DecodeOptions DEFAULT = new DecodeOptions(-9223372036854775807L, false);

    public final long startTimeUs;
    public final boolean outputAllCues;

    public DecodeOptions(long startTimeUs, boolean outputAllCues) {
        this.startTimeUs = startTimeUs;
        this.outputAllCues = outputAllCues;
    }
}
