package unnamed;

/** The telemetry encoder of LogRecord037. */
public final class LogRecord037Encoder extends TelemetryEncoder {
    public static final LogRecord037Encoder INSTANCE = new LogRecord037Encoder();
}
