package unnamed;

/** The telemetry encoder of LogRecord022. */
public final class LogRecord022Encoder extends TelemetryEncoder {
    public static final LogRecord022Encoder INSTANCE = new LogRecord022Encoder();
}
