package unnamed;

/** The telemetry encoder of LogRecord142. */
public final class LogRecord142Encoder extends TelemetryEncoder {
    public static final LogRecord142Encoder INSTANCE = new LogRecord142Encoder();
}
