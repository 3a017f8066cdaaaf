package unnamed;

/** The telemetry encoder of LogRecord166. */
public final class LogRecord166Encoder extends TelemetryEncoder {
    public static final LogRecord166Encoder INSTANCE = new LogRecord166Encoder();
}
