package unnamed;

/** The telemetry encoder of LogRecord178. */
public final class LogRecord178Encoder extends TelemetryEncoder {
    public static final LogRecord178Encoder INSTANCE = new LogRecord178Encoder();
}
