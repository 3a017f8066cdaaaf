package unnamed;

/** The telemetry encoder of LogRecord094. */
public final class LogRecord094Encoder extends TelemetryEncoder {
    public static final LogRecord094Encoder INSTANCE = new LogRecord094Encoder();
}
