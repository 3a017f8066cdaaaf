package unnamed;

/** Times one backend call, from start() to stop(), and keeps its error, if any. */
public final class RpcTrace {
    public ErrorListener errorListener;
    public long startMillis;
    public long elapsedMillis;
    public RpcError error;

    public RpcTrace() {
    }

    public RpcTrace(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void start() {
        startMillis = System.currentTimeMillis();
    }

    public void stop() {
        elapsedMillis = System.currentTimeMillis() - startMillis;
    }

    public void recordError(RpcError error) {
        this.error = error;
    }
}
