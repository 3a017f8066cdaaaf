package unnamed;

/** The telemetry encoder of LogRecord195. */
public final class LogRecord195Encoder extends TelemetryEncoder {
    public static final LogRecord195Encoder INSTANCE = new LogRecord195Encoder();
}
