package unnamed;

/** A call waiting in the manager's handler: the runner, the manager's sequence when queued and its client. */
public final class QueuedApiCall {
    public final ApiCallRunner runner;
    public final int sequence;
    public final ApiClient client;

    public QueuedApiCall(ApiCallRunner runner, int sequence, ApiClient client) {
        this.runner = runner;
        this.sequence = sequence;
        this.client = client;
    }
}
