package unnamed;

/** The telemetry encoder of LogRecord089. */
public final class LogRecord089Encoder extends TelemetryEncoder {
    public static final LogRecord089Encoder INSTANCE = new LogRecord089Encoder();
}
