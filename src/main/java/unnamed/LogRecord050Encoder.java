package unnamed;

/** The telemetry encoder of LogRecord050. */
public final class LogRecord050Encoder extends TelemetryEncoder {
    public static final LogRecord050Encoder INSTANCE = new LogRecord050Encoder();
}
