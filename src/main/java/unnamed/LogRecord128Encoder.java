package unnamed;

/** The telemetry encoder of LogRecord128. */
public final class LogRecord128Encoder extends TelemetryEncoder {
    public static final LogRecord128Encoder INSTANCE = new LogRecord128Encoder();
}
