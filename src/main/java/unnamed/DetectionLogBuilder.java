package unnamed;

/** Mutable fields of one detection log: duration, error code and how the call went. */
public final class DetectionLogBuilder {
    public Long durationMs;
    public ErrorCode errorCode;
    public Boolean succeeded;
    public Boolean completed;
    public Boolean loadingCall;

    public DetectionLogBuilder() {
    }
}
