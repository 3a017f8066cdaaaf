package unnamed;

/** The telemetry encoder of LogRecord116. */
public final class LogRecord116Encoder extends TelemetryEncoder {
    public static final LogRecord116Encoder INSTANCE = new LogRecord116Encoder();
}
