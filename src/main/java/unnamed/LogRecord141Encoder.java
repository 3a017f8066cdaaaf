package unnamed;

/** The telemetry encoder of LogRecord141. */
public final class LogRecord141Encoder extends TelemetryEncoder {
    public static final LogRecord141Encoder INSTANCE = new LogRecord141Encoder();
}
