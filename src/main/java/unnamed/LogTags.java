package unnamed;

/** Shared log tags and helpers of the media player internals. */
public final class LogTags {
    public static final String TAG = "Util";

    private LogTags() {
    }
}
