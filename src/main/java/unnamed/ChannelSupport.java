package unnamed;

/** Marks the start of Android 8+ channel calls. */
public final class ChannelSupport {
    private ChannelSupport() {
    }

    /** Called before a channel is created; the channel classes need nothing set up first. */
    public static void prepare() {
    }
}
