package unnamed;

/** The telemetry encoder of LogRecord090. */
public final class LogRecord090Encoder extends TelemetryEncoder {
    public static final LogRecord090Encoder INSTANCE = new LogRecord090Encoder();
}
