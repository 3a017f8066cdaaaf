package unnamed;

/** The telemetry encoder of LogRecord014. */
public final class LogRecord014Encoder extends TelemetryEncoder {
    public static final LogRecord014Encoder INSTANCE = new LogRecord014Encoder();
}
