package unnamed;

/** The telemetry encoder of LogRecord174. */
public final class LogRecord174Encoder extends TelemetryEncoder {
    public static final LogRecord174Encoder INSTANCE = new LogRecord174Encoder();
}
