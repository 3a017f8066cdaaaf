package unnamed;

/** The telemetry encoder of LogRecord198. */
public final class LogRecord198Encoder extends TelemetryEncoder {
    public static final LogRecord198Encoder INSTANCE = new LogRecord198Encoder();
}
