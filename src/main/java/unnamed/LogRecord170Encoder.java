package unnamed;

/** The telemetry encoder of LogRecord170. */
public final class LogRecord170Encoder extends TelemetryEncoder {
    public static final LogRecord170Encoder INSTANCE = new LogRecord170Encoder();
}
