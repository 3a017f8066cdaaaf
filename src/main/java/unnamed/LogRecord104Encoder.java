package unnamed;

/** The telemetry encoder of LogRecord104. */
public final class LogRecord104Encoder extends TelemetryEncoder {
    public static final LogRecord104Encoder INSTANCE = new LogRecord104Encoder();
}
