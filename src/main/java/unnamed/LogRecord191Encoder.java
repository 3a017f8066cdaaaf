package unnamed;

/** The telemetry encoder of LogRecord191. */
public final class LogRecord191Encoder extends TelemetryEncoder {
    public static final LogRecord191Encoder INSTANCE = new LogRecord191Encoder();
}
