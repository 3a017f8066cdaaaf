package unnamed;

/** The telemetry encoder of LogRecord016. */
public final class LogRecord016Encoder extends TelemetryEncoder {
    public static final LogRecord016Encoder INSTANCE = new LogRecord016Encoder();
}
