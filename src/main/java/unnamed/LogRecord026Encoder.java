package unnamed;

/** The telemetry encoder of LogRecord026. */
public final class LogRecord026Encoder extends TelemetryEncoder {
    public static final LogRecord026Encoder INSTANCE = new LogRecord026Encoder();
}
