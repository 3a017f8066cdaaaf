package unnamed;

/** The telemetry encoder of LogRecord028. */
public final class LogRecord028Encoder extends TelemetryEncoder {
    public static final LogRecord028Encoder INSTANCE = new LogRecord028Encoder();
}
