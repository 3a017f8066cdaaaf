package unnamed;

/** The telemetry encoder of LogRecord069. */
public final class LogRecord069Encoder extends TelemetryEncoder {
    public static final LogRecord069Encoder INSTANCE = new LogRecord069Encoder();
}
