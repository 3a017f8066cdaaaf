package unnamed;

/** The telemetry encoder of LogRecord032. */
public final class LogRecord032Encoder extends TelemetryEncoder {
    public static final LogRecord032Encoder INSTANCE = new LogRecord032Encoder();
}
