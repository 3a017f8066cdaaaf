package unnamed;

/** The telemetry encoder of LogRecord187. */
public final class LogRecord187Encoder extends TelemetryEncoder {
    public static final LogRecord187Encoder INSTANCE = new LogRecord187Encoder();
}
