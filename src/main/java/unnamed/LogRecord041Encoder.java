package unnamed;

/** The telemetry encoder of LogRecord041. */
public final class LogRecord041Encoder extends TelemetryEncoder {
    public static final LogRecord041Encoder INSTANCE = new LogRecord041Encoder();
}
