package unnamed;

/** The telemetry encoder of LogRecord076. */
public final class LogRecord076Encoder extends TelemetryEncoder {
    public static final LogRecord076Encoder INSTANCE = new LogRecord076Encoder();
}
