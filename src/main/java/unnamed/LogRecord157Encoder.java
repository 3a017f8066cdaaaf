package unnamed;

/** The telemetry encoder of LogRecord157. */
public final class LogRecord157Encoder extends TelemetryEncoder {
    public static final LogRecord157Encoder INSTANCE = new LogRecord157Encoder();
}
