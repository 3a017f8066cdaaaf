package unnamed;

/** The telemetry encoder of LogRecord151. */
public final class LogRecord151Encoder extends TelemetryEncoder {
    public static final LogRecord151Encoder INSTANCE = new LogRecord151Encoder();
}
