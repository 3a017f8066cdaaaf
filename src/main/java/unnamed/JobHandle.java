package unnamed;

/** A running job that tells a callback once it completes (cause null) or fails or is cancelled. */
public interface JobHandle {
    void invokeOnCompletion(CompletionCallback callback);
}
