package unnamed;

/** The telemetry encoder of LogRecord110. */
public final class LogRecord110Encoder extends TelemetryEncoder {
    public static final LogRecord110Encoder INSTANCE = new LogRecord110Encoder();
}
