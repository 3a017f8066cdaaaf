package unnamed;

/** The telemetry encoder of LogRecord167. */
public final class LogRecord167Encoder extends TelemetryEncoder {
    public static final LogRecord167Encoder INSTANCE = new LogRecord167Encoder();
}
