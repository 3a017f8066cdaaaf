package unnamed;

/** A still capture request being processed, known by its id. */
public final class ProcessingRequest {
    public final int requestId;

    public ProcessingRequest(int requestId) {
        this.requestId = requestId;
    }

    /** The progress of this request; its session gets the results. */
    public RequestState requestState;
}
