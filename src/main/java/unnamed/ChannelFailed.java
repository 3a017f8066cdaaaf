package unnamed;

/** What a channel answers when nothing can be received now. */
public final class ChannelFailed {
    public static final ChannelFailed INSTANCE = new ChannelFailed();

    private ChannelFailed() {
    }
}
