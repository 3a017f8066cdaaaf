package unnamed;

/** The telemetry encoder of LogRecord052. */
public final class LogRecord052Encoder extends TelemetryEncoder {
    public static final LogRecord052Encoder INSTANCE = new LogRecord052Encoder();
}
