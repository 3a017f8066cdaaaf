package unnamed;

/** The telemetry encoder of LogRecord188. */
public final class LogRecord188Encoder extends TelemetryEncoder {
    public static final LogRecord188Encoder INSTANCE = new LogRecord188Encoder();
}
