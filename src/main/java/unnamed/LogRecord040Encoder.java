package unnamed;

/** The telemetry encoder of LogRecord040. */
public final class LogRecord040Encoder extends TelemetryEncoder {
    public static final LogRecord040Encoder INSTANCE = new LogRecord040Encoder();
}
