package unnamed;

/** A notification channel to create: its id, its sound (null for silent) and its name. */
public final class ChannelSpec {
    public final Object channelId;
    public final Object sound;
    public final Object name;

    public ChannelSpec(Object channelId, Object sound, Object name) {
        this.channelId = channelId;
        this.sound = sound;
        this.name = name;
    }

    @Override
    public String toString() {
        return "(" + channelId + ", " + sound + ", " + name + ")";
    }
}
