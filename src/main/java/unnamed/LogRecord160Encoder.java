package unnamed;

/** The telemetry encoder of LogRecord160. */
public final class LogRecord160Encoder extends TelemetryEncoder {
    public static final LogRecord160Encoder INSTANCE = new LogRecord160Encoder();
}
