package unnamed;

/** The telemetry encoder of LogRecord134. */
public final class LogRecord134Encoder extends TelemetryEncoder {
    public static final LogRecord134Encoder INSTANCE = new LogRecord134Encoder();
}
