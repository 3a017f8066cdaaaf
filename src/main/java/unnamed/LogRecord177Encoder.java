package unnamed;

/** The telemetry encoder of LogRecord177. */
public final class LogRecord177Encoder extends TelemetryEncoder {
    public static final LogRecord177Encoder INSTANCE = new LogRecord177Encoder();
}
