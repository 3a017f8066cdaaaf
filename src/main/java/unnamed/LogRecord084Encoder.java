package unnamed;

/** The telemetry encoder of LogRecord084. */
public final class LogRecord084Encoder extends TelemetryEncoder {
    public static final LogRecord084Encoder INSTANCE = new LogRecord084Encoder();
}
