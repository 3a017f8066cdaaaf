package unnamed;

/** The telemetry encoder of LogRecord098. */
public final class LogRecord098Encoder extends TelemetryEncoder {
    public static final LogRecord098Encoder INSTANCE = new LogRecord098Encoder();
}
