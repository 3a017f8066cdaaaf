package unnamed;

/** The telemetry encoder of LogRecord111. */
public final class LogRecord111Encoder extends TelemetryEncoder {
    public static final LogRecord111Encoder INSTANCE = new LogRecord111Encoder();
}
