package unnamed;

/** The telemetry encoder of LogRecord122. */
public final class LogRecord122Encoder extends TelemetryEncoder {
    public static final LogRecord122Encoder INSTANCE = new LogRecord122Encoder();
}
