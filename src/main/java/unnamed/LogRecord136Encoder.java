package unnamed;

/** The telemetry encoder of LogRecord136. */
public final class LogRecord136Encoder extends TelemetryEncoder {
    public static final LogRecord136Encoder INSTANCE = new LogRecord136Encoder();
}
