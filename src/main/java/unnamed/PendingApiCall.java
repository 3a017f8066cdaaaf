package unnamed;

/** An API method call handed to PendingResultEnqueuer to be queued. */
public abstract class PendingApiCall extends ApiMethodCall {
}
