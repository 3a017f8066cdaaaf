package unnamed;

/** The telemetry encoder of LogRecord161. */
public final class LogRecord161Encoder extends TelemetryEncoder {
    public static final LogRecord161Encoder INSTANCE = new LogRecord161Encoder();
}
