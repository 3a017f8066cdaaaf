package unnamed;

/** The telemetry encoder of LogRecord012. */
public final class LogRecord012Encoder extends TelemetryEncoder {
    public static final LogRecord012Encoder INSTANCE = new LogRecord012Encoder();
}
