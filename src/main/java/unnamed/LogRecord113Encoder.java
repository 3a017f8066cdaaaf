package unnamed;

/** The telemetry encoder of LogRecord113. */
public final class LogRecord113Encoder extends TelemetryEncoder {
    public static final LogRecord113Encoder INSTANCE = new LogRecord113Encoder();
}
