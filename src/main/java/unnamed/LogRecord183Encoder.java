package unnamed;

/** The telemetry encoder of LogRecord183. */
public final class LogRecord183Encoder extends TelemetryEncoder {
    public static final LogRecord183Encoder INSTANCE = new LogRecord183Encoder();
}
