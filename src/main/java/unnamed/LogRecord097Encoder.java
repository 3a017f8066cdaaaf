package unnamed;

/** The telemetry encoder of LogRecord097. */
public final class LogRecord097Encoder extends TelemetryEncoder {
    public static final LogRecord097Encoder INSTANCE = new LogRecord097Encoder();
}
