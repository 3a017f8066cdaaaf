package unnamed;

/** The telemetry encoder of LogRecord200. */
public final class LogRecord200Encoder extends TelemetryEncoder {
    public static final LogRecord200Encoder INSTANCE = new LogRecord200Encoder();
}
