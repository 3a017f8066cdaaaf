package unnamed;

/** The telemetry encoder of LogRecord127. */
public final class LogRecord127Encoder extends TelemetryEncoder {
    public static final LogRecord127Encoder INSTANCE = new LogRecord127Encoder();
}
