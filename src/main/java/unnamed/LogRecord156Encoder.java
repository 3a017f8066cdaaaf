package unnamed;

/** The telemetry encoder of LogRecord156. */
public final class LogRecord156Encoder extends TelemetryEncoder {
    public static final LogRecord156Encoder INSTANCE = new LogRecord156Encoder();
}
