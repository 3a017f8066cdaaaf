package unnamed;

/** The end of a stream, settled once: with a value or with a failure. */
public final class StreamCompletion implements CompletableSignal {
    public boolean done;
    public Object value;
    public Throwable failure;

    /** Completes with the value; false when it was already settled. */
    @Override
    public synchronized boolean complete(Object value) {
        if (done) {
            return false;
        }
        done = true;
        this.value = value;
        return true;
    }

    /** Completes with the failure; false when it was already settled. */
    public synchronized boolean fail(Throwable failure) {
        if (done) {
            return false;
        }
        done = true;
        this.failure = failure;
        return true;
    }
}
