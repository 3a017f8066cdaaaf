package unnamed;

/** The telemetry encoder of LogRecord117. */
public final class LogRecord117Encoder extends TelemetryEncoder {
    public static final LogRecord117Encoder INSTANCE = new LogRecord117Encoder();
}
