package unnamed;

/** The telemetry encoder of LogRecord163. */
public final class LogRecord163Encoder extends TelemetryEncoder {
    public static final LogRecord163Encoder INSTANCE = new LogRecord163Encoder();
}
