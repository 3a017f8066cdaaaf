package unnamed;

/** The telemetry encoder of LogRecord123. */
public final class LogRecord123Encoder extends TelemetryEncoder {
    public static final LogRecord123Encoder INSTANCE = new LogRecord123Encoder();
}
