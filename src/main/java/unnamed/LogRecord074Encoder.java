package unnamed;

/** The telemetry encoder of LogRecord074. */
public final class LogRecord074Encoder extends TelemetryEncoder {
    public static final LogRecord074Encoder INSTANCE = new LogRecord074Encoder();
}
