package unnamed;

/** The telemetry encoder of LogRecord139. */
public final class LogRecord139Encoder extends TelemetryEncoder {
    public static final LogRecord139Encoder INSTANCE = new LogRecord139Encoder();
}
