package unnamed;

/** The telemetry encoder of LogRecord175. */
public final class LogRecord175Encoder extends TelemetryEncoder {
    public static final LogRecord175Encoder INSTANCE = new LogRecord175Encoder();
}
