package unnamed;

/** The telemetry encoder of LogRecord184. */
public final class LogRecord184Encoder extends TelemetryEncoder {
    public static final LogRecord184Encoder INSTANCE = new LogRecord184Encoder();
}
