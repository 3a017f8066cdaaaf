package unnamed;

/** One message of a conversation given to the smart reply model. */
public final class SmartReplyMessage {
    public final String text;
    public final long at;
    public final String sender;
    public final boolean mine;

    public SmartReplyMessage(String text, long at, String sender, boolean mine) {
        this.text = text;
        this.at = at;
        this.sender = sender;
        this.mine = mine;
    }
}
