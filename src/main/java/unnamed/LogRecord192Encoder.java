package unnamed;

/** The telemetry encoder of LogRecord192. */
public final class LogRecord192Encoder extends TelemetryEncoder {
    public static final LogRecord192Encoder INSTANCE = new LogRecord192Encoder();
}
