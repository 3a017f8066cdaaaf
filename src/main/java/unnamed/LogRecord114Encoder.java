package unnamed;

/** The telemetry encoder of LogRecord114. */
public final class LogRecord114Encoder extends TelemetryEncoder {
    public static final LogRecord114Encoder INSTANCE = new LogRecord114Encoder();
}
