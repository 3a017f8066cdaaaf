package unnamed;

/** The telemetry encoder of LogRecord019. */
public final class LogRecord019Encoder extends TelemetryEncoder {
    public static final LogRecord019Encoder INSTANCE = new LogRecord019Encoder();
}
