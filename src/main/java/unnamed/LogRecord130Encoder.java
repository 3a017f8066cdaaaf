package unnamed;

/** The telemetry encoder of LogRecord130. */
public final class LogRecord130Encoder extends TelemetryEncoder {
    public static final LogRecord130Encoder INSTANCE = new LogRecord130Encoder();
}
