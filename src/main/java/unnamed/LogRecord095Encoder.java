package unnamed;

/** The telemetry encoder of LogRecord095. */
public final class LogRecord095Encoder extends TelemetryEncoder {
    public static final LogRecord095Encoder INSTANCE = new LogRecord095Encoder();
}
