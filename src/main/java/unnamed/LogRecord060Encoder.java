package unnamed;

/** The telemetry encoder of LogRecord060. */
public final class LogRecord060Encoder extends TelemetryEncoder {
    public static final LogRecord060Encoder INSTANCE = new LogRecord060Encoder();
}
