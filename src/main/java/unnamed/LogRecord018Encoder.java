package unnamed;

/** The telemetry encoder of LogRecord018. */
public final class LogRecord018Encoder extends TelemetryEncoder {
    public static final LogRecord018Encoder INSTANCE = new LogRecord018Encoder();
}
