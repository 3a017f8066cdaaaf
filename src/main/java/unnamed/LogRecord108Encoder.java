package unnamed;

/** The telemetry encoder of LogRecord108. */
public final class LogRecord108Encoder extends TelemetryEncoder {
    public static final LogRecord108Encoder INSTANCE = new LogRecord108Encoder();
}
