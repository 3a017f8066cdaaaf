package unnamed;

/** The telemetry encoder of LogRecord143. */
public final class LogRecord143Encoder extends TelemetryEncoder {
    public static final LogRecord143Encoder INSTANCE = new LogRecord143Encoder();
}
