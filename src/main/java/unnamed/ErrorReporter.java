package unnamed;

/** Told when an RTSP session fails: the message and the error, if any. */
public interface ErrorReporter {
    void report(String message, Throwable error);
}
