package unnamed;

/** The telemetry encoder of LogRecord042. */
public final class LogRecord042Encoder extends TelemetryEncoder {
    public static final LogRecord042Encoder INSTANCE = new LogRecord042Encoder();
}
