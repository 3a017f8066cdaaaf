package unnamed;

/** The telemetry encoder of LogRecord009. */
public final class LogRecord009Encoder extends TelemetryEncoder {
    public static final LogRecord009Encoder INSTANCE = new LogRecord009Encoder();
}
