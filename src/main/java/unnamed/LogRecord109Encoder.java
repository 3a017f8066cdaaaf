package unnamed;

/** The telemetry encoder of LogRecord109. */
public final class LogRecord109Encoder extends TelemetryEncoder {
    public static final LogRecord109Encoder INSTANCE = new LogRecord109Encoder();
}
