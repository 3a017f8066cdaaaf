package unnamed;

/** The telemetry encoder of LogRecord182. */
public final class LogRecord182Encoder extends TelemetryEncoder {
    public static final LogRecord182Encoder INSTANCE = new LogRecord182Encoder();
}
