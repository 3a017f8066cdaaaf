package unnamed;

/** The telemetry encoder of LogRecord193. */
public final class LogRecord193Encoder extends TelemetryEncoder {
    public static final LogRecord193Encoder INSTANCE = new LogRecord193Encoder();
}
