package unnamed;

/** The telemetry encoder of LogRecord106. */
public final class LogRecord106Encoder extends TelemetryEncoder {
    public static final LogRecord106Encoder INSTANCE = new LogRecord106Encoder();
}
