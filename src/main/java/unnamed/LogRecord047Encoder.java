package unnamed;

/** The telemetry encoder of LogRecord047. */
public final class LogRecord047Encoder extends TelemetryEncoder {
    public static final LogRecord047Encoder INSTANCE = new LogRecord047Encoder();
}
