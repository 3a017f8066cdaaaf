package unnamed;

/** Hands a pending operation to the session. */
public final class SessionOperationEvent {
    public final a11 operation;

    public SessionOperationEvent(a11 operation) {
        this.operation = operation;
    }
}
