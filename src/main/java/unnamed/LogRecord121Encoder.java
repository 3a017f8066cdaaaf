package unnamed;

/** The telemetry encoder of LogRecord121. */
public final class LogRecord121Encoder extends TelemetryEncoder {
    public static final LogRecord121Encoder INSTANCE = new LogRecord121Encoder();
}
