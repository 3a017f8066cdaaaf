package unnamed;

/** The telemetry encoder of LogRecord197. */
public final class LogRecord197Encoder extends TelemetryEncoder {
    public static final LogRecord197Encoder INSTANCE = new LogRecord197Encoder();
}
