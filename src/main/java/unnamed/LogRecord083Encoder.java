package unnamed;

/** The telemetry encoder of LogRecord083. */
public final class LogRecord083Encoder extends TelemetryEncoder {
    public static final LogRecord083Encoder INSTANCE = new LogRecord083Encoder();
}
