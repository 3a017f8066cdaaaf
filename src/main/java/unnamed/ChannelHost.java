package unnamed;

/** What a platform channel is opened on: the engine's messenger. */
public final class ChannelHost {
    public final ChannelMessenger messenger;

    public ChannelHost(ChannelMessenger messenger) {
        this.messenger = messenger;
    }
}
