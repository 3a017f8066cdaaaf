package unnamed;

/** Where failed requirements are reported. */
public interface FailureContext {
    void debug(String tag, String message);
}
