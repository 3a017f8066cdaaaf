package unnamed;

/** The telemetry encoder of LogRecord017. */
public final class LogRecord017Encoder extends TelemetryEncoder {
    public static final LogRecord017Encoder INSTANCE = new LogRecord017Encoder();
}
