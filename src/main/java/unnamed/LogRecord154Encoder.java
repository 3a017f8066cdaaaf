package unnamed;

/** The telemetry encoder of LogRecord154. */
public final class LogRecord154Encoder extends TelemetryEncoder {
    public static final LogRecord154Encoder INSTANCE = new LogRecord154Encoder();
}
