package unnamed;

/** The telemetry encoder of LogRecord002. */
public final class LogRecord002Encoder extends TelemetryEncoder {
    public static final LogRecord002Encoder INSTANCE = new LogRecord002Encoder();
}
