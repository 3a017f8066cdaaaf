package unnamed;

/** The telemetry encoder of LogRecord073. */
public final class LogRecord073Encoder extends TelemetryEncoder {
    public static final LogRecord073Encoder INSTANCE = new LogRecord073Encoder();
}
