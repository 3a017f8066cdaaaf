package unnamed;

/** The telemetry encoder of LogRecord062. */
public final class LogRecord062Encoder extends TelemetryEncoder {
    public static final LogRecord062Encoder INSTANCE = new LogRecord062Encoder();
}
