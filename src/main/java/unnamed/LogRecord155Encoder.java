package unnamed;

/** The telemetry encoder of LogRecord155. */
public final class LogRecord155Encoder extends TelemetryEncoder {
    public static final LogRecord155Encoder INSTANCE = new LogRecord155Encoder();
}
