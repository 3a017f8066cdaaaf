package unnamed;

/** The clock a waiter reads time from; DEFAULT is the system's elapsed-realtime clock. */
public class TimeSource {
    public static final TimeSource DEFAULT = new TimeSource();
}
