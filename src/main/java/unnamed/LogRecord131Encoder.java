package unnamed;

/** The telemetry encoder of LogRecord131. */
public final class LogRecord131Encoder extends TelemetryEncoder {
    public static final LogRecord131Encoder INSTANCE = new LogRecord131Encoder();
}
