package unnamed;

/** The owner whose lifetime a loader's observer is attached to. */
public interface PendingRequest {
}
