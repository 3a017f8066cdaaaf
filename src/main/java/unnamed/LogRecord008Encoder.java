package unnamed;

/** The telemetry encoder of LogRecord008. */
public final class LogRecord008Encoder extends TelemetryEncoder {
    public static final LogRecord008Encoder INSTANCE = new LogRecord008Encoder();
}
