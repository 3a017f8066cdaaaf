package unnamed;

/** The telemetry encoder of LogRecord021. */
public final class LogRecord021Encoder extends TelemetryEncoder {
    public static final LogRecord021Encoder INSTANCE = new LogRecord021Encoder();
}
