package unnamed;

/** The telemetry encoder of LogRecord102. */
public final class LogRecord102Encoder extends TelemetryEncoder {
    public static final LogRecord102Encoder INSTANCE = new LogRecord102Encoder();
}
