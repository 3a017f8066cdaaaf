package unnamed;

/** Runs requests: at once (execute) or after those already queued (enqueue). */
public interface Session {
    void execute(Request request, long timestamp, Callback callback);

    void enqueue(Request request, long timestamp, Callback callback);
}
