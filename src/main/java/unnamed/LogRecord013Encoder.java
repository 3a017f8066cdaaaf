package unnamed;

/** The telemetry encoder of LogRecord013. */
public final class LogRecord013Encoder extends TelemetryEncoder {
    public static final LogRecord013Encoder INSTANCE = new LogRecord013Encoder();
}
