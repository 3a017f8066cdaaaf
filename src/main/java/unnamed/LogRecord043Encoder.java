package unnamed;

/** The telemetry encoder of LogRecord043. */
public final class LogRecord043Encoder extends TelemetryEncoder {
    public static final LogRecord043Encoder INSTANCE = new LogRecord043Encoder();
}
