package unnamed;

/** The telemetry encoder of LogRecord112. */
public final class LogRecord112Encoder extends TelemetryEncoder {
    public static final LogRecord112Encoder INSTANCE = new LogRecord112Encoder();
}
