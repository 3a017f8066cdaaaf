package unnamed;

/** The telemetry encoder of LogRecord132. */
public final class LogRecord132Encoder extends TelemetryEncoder {
    public static final LogRecord132Encoder INSTANCE = new LogRecord132Encoder();
}
