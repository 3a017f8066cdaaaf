package unnamed;

/** The telemetry encoder of LogRecord145. */
public final class LogRecord145Encoder extends TelemetryEncoder {
    public static final LogRecord145Encoder INSTANCE = new LogRecord145Encoder();
}
