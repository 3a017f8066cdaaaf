package unnamed;

/** Run when a continuation is cancelled, with the cause. */
public interface CancellationHandler {
    void invoke(Throwable cause);
}
