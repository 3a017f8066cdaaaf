package unnamed;

/** The answer of a channel call that returns nothing: reply takes the reply list. */
public final class VoidResultCallback {
    public final MessageReply reply;

    public VoidResultCallback(MessageReply reply) {
        this.reply = reply;
    }
}
