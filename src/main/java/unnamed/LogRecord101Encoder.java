package unnamed;

/** The telemetry encoder of LogRecord101. */
public final class LogRecord101Encoder extends TelemetryEncoder {
    public static final LogRecord101Encoder INSTANCE = new LogRecord101Encoder();
}
