package unnamed;

/** The telemetry encoder of LogRecord053. */
public final class LogRecord053Encoder extends TelemetryEncoder {
    public static final LogRecord053Encoder INSTANCE = new LogRecord053Encoder();
}
