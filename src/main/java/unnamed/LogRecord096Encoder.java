package unnamed;

/** The telemetry encoder of LogRecord096. */
public final class LogRecord096Encoder extends TelemetryEncoder {
    public static final LogRecord096Encoder INSTANCE = new LogRecord096Encoder();
}
