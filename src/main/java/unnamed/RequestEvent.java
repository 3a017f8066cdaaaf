package unnamed;

/** One event of a request: its attachment, its position (y, z) and the option in force. */
public final class RequestEvent {
    public EventAttachment attachment;
    public long y;
    public long z;
    public Object option;
}
