package unnamed;

/** The telemetry encoder of LogRecord015. */
public final class LogRecord015Encoder extends TelemetryEncoder {
    public static final LogRecord015Encoder INSTANCE = new LogRecord015Encoder();
}
