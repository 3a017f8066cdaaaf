package unnamed;

/** The telemetry encoder of LogRecord046. */
public final class LogRecord046Encoder extends TelemetryEncoder {
    public static final LogRecord046Encoder INSTANCE = new LogRecord046Encoder();
}
