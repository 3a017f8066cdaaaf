package unnamed;

/** The telemetry encoder of LogRecord080. */
public final class LogRecord080Encoder extends TelemetryEncoder {
    public static final LogRecord080Encoder INSTANCE = new LogRecord080Encoder();
}
