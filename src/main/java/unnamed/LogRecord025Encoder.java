package unnamed;

/** The telemetry encoder of LogRecord025. */
public final class LogRecord025Encoder extends TelemetryEncoder {
    public static final LogRecord025Encoder INSTANCE = new LogRecord025Encoder();
}
