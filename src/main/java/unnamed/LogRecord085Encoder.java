package unnamed;

/** The telemetry encoder of LogRecord085. */
public final class LogRecord085Encoder extends TelemetryEncoder {
    public static final LogRecord085Encoder INSTANCE = new LogRecord085Encoder();
}
