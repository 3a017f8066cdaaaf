package unnamed;

/** The telemetry encoder of LogRecord172. */
public final class LogRecord172Encoder extends TelemetryEncoder {
    public static final LogRecord172Encoder INSTANCE = new LogRecord172Encoder();
}
