package unnamed;

/** The recorder's method channel. */
public class RecorderChannel {
    /** The channel that config changes ("onConfigChanged") go out on to the Dart side. */
    public PlatformChannel channel;

    public RecorderChannel() {
    }

    public RecorderChannel(PlatformChannel channel) {
        this.channel = channel;
    }

    /**
     * Answers the pending call with an error: code "-1", the message (its toString when it has
     * none) and the cause's string, or null, as details.
     */
    public static void replyError(ChannelHolder holder, Throwable error) {
        String message = error.getMessage();
        Throwable cause = error.getCause();
        ((MethodResultHandler) holder.result).error("-1", message == null ? error.toString() : message, cause != null ? cause.toString() : null);
    }
}
