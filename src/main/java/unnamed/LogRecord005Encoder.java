package unnamed;

/** The telemetry encoder of LogRecord005. */
public final class LogRecord005Encoder extends TelemetryEncoder {
    public static final LogRecord005Encoder INSTANCE = new LogRecord005Encoder();
}
