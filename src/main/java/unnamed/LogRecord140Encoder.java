package unnamed;

/** The telemetry encoder of LogRecord140. */
public final class LogRecord140Encoder extends TelemetryEncoder {
    public static final LogRecord140Encoder INSTANCE = new LogRecord140Encoder();
}
