package unnamed;

/** The telemetry encoder of LogRecord147. */
public final class LogRecord147Encoder extends TelemetryEncoder {
    public static final LogRecord147Encoder INSTANCE = new LogRecord147Encoder();
}
