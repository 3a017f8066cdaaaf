package unnamed;

/** The telemetry encoder of LogRecord181. */
public final class LogRecord181Encoder extends TelemetryEncoder {
    public static final LogRecord181Encoder INSTANCE = new LogRecord181Encoder();
}
