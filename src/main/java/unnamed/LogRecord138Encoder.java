package unnamed;

/** The telemetry encoder of LogRecord138. */
public final class LogRecord138Encoder extends TelemetryEncoder {
    public static final LogRecord138Encoder INSTANCE = new LogRecord138Encoder();
}
