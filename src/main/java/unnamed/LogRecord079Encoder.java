package unnamed;

/** The telemetry encoder of LogRecord079. */
public final class LogRecord079Encoder extends TelemetryEncoder {
    public static final LogRecord079Encoder INSTANCE = new LogRecord079Encoder();
}
