package unnamed;

/** The telemetry encoder of LogRecord150. */
public final class LogRecord150Encoder extends TelemetryEncoder {
    public static final LogRecord150Encoder INSTANCE = new LogRecord150Encoder();
}
