package unnamed;

/** The telemetry encoder of LogRecord158. */
public final class LogRecord158Encoder extends TelemetryEncoder {
    public static final LogRecord158Encoder INSTANCE = new LogRecord158Encoder();
}
