package unnamed;

/** The telemetry encoder of LogRecord064. */
public final class LogRecord064Encoder extends TelemetryEncoder {
    public static final LogRecord064Encoder INSTANCE = new LogRecord064Encoder();
}
