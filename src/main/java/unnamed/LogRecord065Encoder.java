package unnamed;

/** The telemetry encoder of LogRecord065. */
public final class LogRecord065Encoder extends TelemetryEncoder {
    public static final LogRecord065Encoder INSTANCE = new LogRecord065Encoder();
}
