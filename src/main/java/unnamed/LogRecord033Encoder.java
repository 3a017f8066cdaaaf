package unnamed;

/** The telemetry encoder of LogRecord033. */
public final class LogRecord033Encoder extends TelemetryEncoder {
    public static final LogRecord033Encoder INSTANCE = new LogRecord033Encoder();
}
