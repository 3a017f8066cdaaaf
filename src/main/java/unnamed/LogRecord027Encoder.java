package unnamed;

/** The telemetry encoder of LogRecord027. */
public final class LogRecord027Encoder extends TelemetryEncoder {
    public static final LogRecord027Encoder INSTANCE = new LogRecord027Encoder();
}
