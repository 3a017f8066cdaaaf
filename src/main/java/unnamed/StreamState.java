package unnamed;

/** A running stream and how it ended. */
public final class StreamState {
    public final StreamCompletion completion = new StreamCompletion();
}
