package unnamed;

/** The telemetry encoder of LogRecord088. */
public final class LogRecord088Encoder extends TelemetryEncoder {
    public static final LogRecord088Encoder INSTANCE = new LogRecord088Encoder();
}
