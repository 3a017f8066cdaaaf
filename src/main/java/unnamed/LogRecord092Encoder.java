package unnamed;

/** The telemetry encoder of LogRecord092. */
public final class LogRecord092Encoder extends TelemetryEncoder {
    public static final LogRecord092Encoder INSTANCE = new LogRecord092Encoder();
}
