package unnamed;

/** The telemetry encoder of LogRecord091. */
public final class LogRecord091Encoder extends TelemetryEncoder {
    public static final LogRecord091Encoder INSTANCE = new LogRecord091Encoder();
}
