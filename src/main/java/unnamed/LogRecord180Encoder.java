package unnamed;

/** The telemetry encoder of LogRecord180. */
public final class LogRecord180Encoder extends TelemetryEncoder {
    public static final LogRecord180Encoder INSTANCE = new LogRecord180Encoder();
}
