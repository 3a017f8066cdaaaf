package unnamed;

/** The telemetry encoder of LogRecord004. */
public final class LogRecord004Encoder extends TelemetryEncoder {
    public static final LogRecord004Encoder INSTANCE = new LogRecord004Encoder();
}
