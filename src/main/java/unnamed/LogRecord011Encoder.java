package unnamed;

/** The telemetry encoder of LogRecord011. */
public final class LogRecord011Encoder extends TelemetryEncoder {
    public static final LogRecord011Encoder INSTANCE = new LogRecord011Encoder();
}
