package unnamed;

/** A failure while producing output frames; wraps its cause. */
public class OutputEvent extends Exception {
    public OutputEvent(Throwable cause) {
        super(cause);
    }
}
