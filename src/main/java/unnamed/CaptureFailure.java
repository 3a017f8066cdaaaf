package unnamed;

/** The failure of the capture request with the given id. */
public final class CaptureFailure {
    public final int requestId;
    public final CaptureError error;

    public CaptureFailure(int requestId, CaptureError error) {
        this.requestId = requestId;
        this.error = error;
    }
}
