package unnamed;

/** The telemetry encoder of LogRecord035. */
public final class LogRecord035Encoder extends TelemetryEncoder {
    public static final LogRecord035Encoder INSTANCE = new LogRecord035Encoder();
}
