package unnamed;

/**
 * Two slots, primary and secondary. As the capture node of the camera pipeline, primary is the
 * request being captured (a ProcessingRequest, null between requests) and secondary the output
 * edge (a Consumer1) that takes each captured image and each capture failure.
 */
public final class RequestPair {
    public Object primary;
    public Object secondary;

    /** As a pending format of the playback metrics: the format, why it was picked, its session. */
    public Object format;
    public int reason;
    public String sessionId;

    public RequestPair(RequestInfo format, int reason, String sessionId) {
        this.format = format;
        this.reason = reason;
        this.sessionId = sessionId;
    }

    public RequestPair(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /** Hands a captured image to the output edge. */
    public void onImage(ImageFrame image) {
        ((Consumer1) secondary).invoke(image);
    }

    /** Hands the failure of a capture request to the output edge. */
    public void onFailure(CaptureFailure failure) {
        ((Consumer1) secondary).invoke(failure);
    }
}
