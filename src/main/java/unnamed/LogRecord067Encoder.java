package unnamed;

/** The telemetry encoder of LogRecord067. */
public final class LogRecord067Encoder extends TelemetryEncoder {
    public static final LogRecord067Encoder INSTANCE = new LogRecord067Encoder();
}
