package unnamed;

/** The telemetry encoder of LogRecord100. */
public final class LogRecord100Encoder extends TelemetryEncoder {
    public static final LogRecord100Encoder INSTANCE = new LogRecord100Encoder();
}
