package unnamed;

/** The telemetry encoder of LogRecord020. */
public final class LogRecord020Encoder extends TelemetryEncoder {
    public static final LogRecord020Encoder INSTANCE = new LogRecord020Encoder();
}
