package unnamed;

/** The telemetry encoder of LogRecord081. */
public final class LogRecord081Encoder extends TelemetryEncoder {
    public static final LogRecord081Encoder INSTANCE = new LogRecord081Encoder();
}
