package unnamed;

/** The telemetry encoder of LogRecord186. */
public final class LogRecord186Encoder extends TelemetryEncoder {
    public static final LogRecord186Encoder INSTANCE = new LogRecord186Encoder();
}
