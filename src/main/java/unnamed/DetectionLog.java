/*
 * Holds an immutable snapshot of one detection log's duration, error code and outcome flags, taken
 * from a DetectionLogBuilder.
 */
package unnamed;

/** One detection log, fixed from the builder's fields at construction. */
public final class DetectionLog {
    public final Long durationMs;
    public final ErrorCode errorCode;
    public final Boolean succeeded;
    public final Boolean completed;
    public final Boolean loadingCall;

    /**
     * Changing the builder's fields after this constructor runs does not change this log; a null
     * builder throws NullPointerException here.
     */
    public DetectionLog(DetectionLogBuilder builder) {
        this.durationMs = builder.durationMs;
        this.errorCode = builder.errorCode;
        this.succeeded = builder.succeeded;
        this.completed = builder.completed;
        this.loadingCall = builder.loadingCall;
    }
}
