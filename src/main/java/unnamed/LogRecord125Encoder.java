package unnamed;

/** The telemetry encoder of LogRecord125. */
public final class LogRecord125Encoder extends TelemetryEncoder {
    public static final LogRecord125Encoder INSTANCE = new LogRecord125Encoder();
}
