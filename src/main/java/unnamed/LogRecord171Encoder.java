package unnamed;

/** The telemetry encoder of LogRecord171. */
public final class LogRecord171Encoder extends TelemetryEncoder {
    public static final LogRecord171Encoder INSTANCE = new LogRecord171Encoder();
}
