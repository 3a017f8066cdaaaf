package unnamed;

/** The telemetry encoder of LogRecord006. */
public final class LogRecord006Encoder extends TelemetryEncoder {
    public static final LogRecord006Encoder INSTANCE = new LogRecord006Encoder();
}
