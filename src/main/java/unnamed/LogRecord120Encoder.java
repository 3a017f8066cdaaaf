package unnamed;

/** The telemetry encoder of LogRecord120. */
public final class LogRecord120Encoder extends TelemetryEncoder {
    public static final LogRecord120Encoder INSTANCE = new LogRecord120Encoder();
}
