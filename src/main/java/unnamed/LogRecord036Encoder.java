package unnamed;

/** The telemetry encoder of LogRecord036. */
public final class LogRecord036Encoder extends TelemetryEncoder {
    public static final LogRecord036Encoder INSTANCE = new LogRecord036Encoder();
}
