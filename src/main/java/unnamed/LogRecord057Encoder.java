package unnamed;

/** The telemetry encoder of LogRecord057. */
public final class LogRecord057Encoder extends TelemetryEncoder {
    public static final LogRecord057Encoder INSTANCE = new LogRecord057Encoder();
}
