package unnamed;

/** The telemetry encoder of LogRecord007. */
public final class LogRecord007Encoder extends TelemetryEncoder {
    public static final LogRecord007Encoder INSTANCE = new LogRecord007Encoder();
}
