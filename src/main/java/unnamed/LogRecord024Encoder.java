package unnamed;

/** The telemetry encoder of LogRecord024. */
public final class LogRecord024Encoder extends TelemetryEncoder {
    public static final LogRecord024Encoder INSTANCE = new LogRecord024Encoder();
}
