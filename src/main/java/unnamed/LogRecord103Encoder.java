package unnamed;

/** The telemetry encoder of LogRecord103. */
public final class LogRecord103Encoder extends TelemetryEncoder {
    public static final LogRecord103Encoder INSTANCE = new LogRecord103Encoder();
}
