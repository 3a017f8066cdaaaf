package unnamed;

/** The telemetry encoder of LogRecord164. */
public final class LogRecord164Encoder extends TelemetryEncoder {
    public static final LogRecord164Encoder INSTANCE = new LogRecord164Encoder();
}
