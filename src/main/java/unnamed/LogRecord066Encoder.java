package unnamed;

/** The telemetry encoder of LogRecord066. */
public final class LogRecord066Encoder extends TelemetryEncoder {
    public static final LogRecord066Encoder INSTANCE = new LogRecord066Encoder();
}
