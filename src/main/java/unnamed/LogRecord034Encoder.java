package unnamed;

/** The telemetry encoder of LogRecord034. */
public final class LogRecord034Encoder extends TelemetryEncoder {
    public static final LogRecord034Encoder INSTANCE = new LogRecord034Encoder();
}
