package unnamed;

/** The telemetry encoder of LogRecord045. */
public final class LogRecord045Encoder extends TelemetryEncoder {
    public static final LogRecord045Encoder INSTANCE = new LogRecord045Encoder();
}
