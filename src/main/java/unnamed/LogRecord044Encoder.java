package unnamed;

/** The telemetry encoder of LogRecord044. */
public final class LogRecord044Encoder extends TelemetryEncoder {
    public static final LogRecord044Encoder INSTANCE = new LogRecord044Encoder();
}
