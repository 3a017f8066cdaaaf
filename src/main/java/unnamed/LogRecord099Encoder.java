package unnamed;

/** The telemetry encoder of LogRecord099. */
public final class LogRecord099Encoder extends TelemetryEncoder {
    public static final LogRecord099Encoder INSTANCE = new LogRecord099Encoder();
}
