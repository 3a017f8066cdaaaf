package unnamed;

/** The telemetry encoder of LogRecord001. */
public final class LogRecord001Encoder extends TelemetryEncoder {
    public static final LogRecord001Encoder INSTANCE = new LogRecord001Encoder();
}
