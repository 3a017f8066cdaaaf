package unnamed;

/** The telemetry encoder of LogRecord056. */
public final class LogRecord056Encoder extends TelemetryEncoder {
    public static final LogRecord056Encoder INSTANCE = new LogRecord056Encoder();
}
