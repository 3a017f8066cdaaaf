package unnamed;

/** The telemetry encoder of LogRecord003. */
public final class LogRecord003Encoder extends TelemetryEncoder {
    public static final LogRecord003Encoder INSTANCE = new LogRecord003Encoder();
}
