package unnamed;

/** The telemetry encoder of LogRecord107. */
public final class LogRecord107Encoder extends TelemetryEncoder {
    public static final LogRecord107Encoder INSTANCE = new LogRecord107Encoder();
}
