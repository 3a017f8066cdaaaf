package unnamed;

/** The telemetry encoder of LogRecord196. */
public final class LogRecord196Encoder extends TelemetryEncoder {
    public static final LogRecord196Encoder INSTANCE = new LogRecord196Encoder();
}
