package unnamed;

/** The telemetry encoder of LogRecord030. */
public final class LogRecord030Encoder extends TelemetryEncoder {
    public static final LogRecord030Encoder INSTANCE = new LogRecord030Encoder();
}
