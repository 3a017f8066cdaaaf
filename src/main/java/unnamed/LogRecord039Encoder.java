package unnamed;

/** The telemetry encoder of LogRecord039. */
public final class LogRecord039Encoder extends TelemetryEncoder {
    public static final LogRecord039Encoder INSTANCE = new LogRecord039Encoder();
}
