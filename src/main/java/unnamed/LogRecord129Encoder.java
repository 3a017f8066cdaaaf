package unnamed;

/** The telemetry encoder of LogRecord129. */
public final class LogRecord129Encoder extends TelemetryEncoder {
    public static final LogRecord129Encoder INSTANCE = new LogRecord129Encoder();
}
