package unnamed;

/** The telemetry encoder of LogRecord054. */
public final class LogRecord054Encoder extends TelemetryEncoder {
    public static final LogRecord054Encoder INSTANCE = new LogRecord054Encoder();
}
