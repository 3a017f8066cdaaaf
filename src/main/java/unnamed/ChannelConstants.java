package unnamed;

/** Cell and result markers of the segment channel. */
public final class ChannelConstants {
    /** Cells per segment. */
    public static final int SEGMENT_SIZE = 32;
    /** An iterator holds no received element. */
    public static final Symbol NO_RECEIVE_RESULT = new Symbol("NO_RECEIVE_RESULT");
    /** The channel is closed: an iterator's state, or a cell that no element will reach. */
    public static final Symbol CLOSED = new Symbol("CLOSED");
    /** The receiver waits in its cell. */
    public static final Symbol SUSPEND = new Symbol("SUSPEND");
    /** No element yet, and no waiter was given to wait in the cell. */
    public static final Symbol SUSPEND_NO_WAITER = new Symbol("SUSPEND_NO_WAITER");
    /** The cell cannot be used; try the next one. */
    public static final Symbol FAILED = new Symbol("FAILED");
    /** The cell's element was taken. */
    public static final Symbol TAKEN = new Symbol("TAKEN");

    private ChannelConstants() {
    }
}
