package unnamed;

/** The telemetry encoder of LogRecord148. */
public final class LogRecord148Encoder extends TelemetryEncoder {
    public static final LogRecord148Encoder INSTANCE = new LogRecord148Encoder();
}
