package unnamed;

/** The telemetry encoder of LogRecord165. */
public final class LogRecord165Encoder extends TelemetryEncoder {
    public static final LogRecord165Encoder INSTANCE = new LogRecord165Encoder();
}
