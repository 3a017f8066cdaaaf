package unnamed;

/** A batch of events sent in one request; its encoder is registered for its class. */
public final class BatchedRequest {
}
