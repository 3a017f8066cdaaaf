package unnamed;

/** The telemetry encoder of LogRecord071. */
public final class LogRecord071Encoder extends TelemetryEncoder {
    public static final LogRecord071Encoder INSTANCE = new LogRecord071Encoder();
}
