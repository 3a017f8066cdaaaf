package unnamed;

/** The telemetry encoder of LogRecord082. */
public final class LogRecord082Encoder extends TelemetryEncoder {
    public static final LogRecord082Encoder INSTANCE = new LogRecord082Encoder();
}
