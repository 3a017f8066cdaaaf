package unnamed;

/** The telemetry encoder of LogRecord133. */
public final class LogRecord133Encoder extends TelemetryEncoder {
    public static final LogRecord133Encoder INSTANCE = new LogRecord133Encoder();
}
