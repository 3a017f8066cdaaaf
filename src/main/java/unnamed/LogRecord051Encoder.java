package unnamed;

/** The telemetry encoder of LogRecord051. */
public final class LogRecord051Encoder extends TelemetryEncoder {
    public static final LogRecord051Encoder INSTANCE = new LogRecord051Encoder();
}
