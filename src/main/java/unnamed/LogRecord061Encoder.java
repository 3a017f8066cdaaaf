package unnamed;

/** The telemetry encoder of LogRecord061. */
public final class LogRecord061Encoder extends TelemetryEncoder {
    public static final LogRecord061Encoder INSTANCE = new LogRecord061Encoder();
}
