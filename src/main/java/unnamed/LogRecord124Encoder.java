package unnamed;

/** The telemetry encoder of LogRecord124. */
public final class LogRecord124Encoder extends TelemetryEncoder {
    public static final LogRecord124Encoder INSTANCE = new LogRecord124Encoder();
}
