package unnamed;

/** Logs timed events of the remote config to a usage logger: the type and the measured time. */
public final class EventLogger {
    public final ModelCache logger;

    public EventLogger(ModelCache logger) {
        this.logger = logger;
    }

    public void logTimed(EventType type, TraceTimer timer) {
        long elapsedMillis = timer.elapsedMillis;
        logger.logEvent(() -> new RequestPair(elapsedMillis, 0, (byte) 0), type);
    }

    public void logTrace(EventType type, RpcTrace trace) {
        long elapsedMillis = trace.elapsedMillis;
        logger.logEvent(() -> new RequestPair(elapsedMillis, 0, (byte) 0), type);
    }
}
