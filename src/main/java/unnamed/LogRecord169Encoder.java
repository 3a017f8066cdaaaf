package unnamed;

/** The telemetry encoder of LogRecord169. */
public final class LogRecord169Encoder extends TelemetryEncoder {
    public static final LogRecord169Encoder INSTANCE = new LogRecord169Encoder();
}
