package unnamed;

/** Measures one span of time in milliseconds, from start() to stop(). */
public final class TraceTimer {
    private long startNanos;
    public long elapsedMillis;

    public TraceTimer() {
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    public void stop() {
        elapsedMillis = (System.nanoTime() - startNanos) / 1_000_000L;
    }
}
