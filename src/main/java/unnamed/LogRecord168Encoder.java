package unnamed;

/** The telemetry encoder of LogRecord168. */
public final class LogRecord168Encoder extends TelemetryEncoder {
    public static final LogRecord168Encoder INSTANCE = new LogRecord168Encoder();
}
