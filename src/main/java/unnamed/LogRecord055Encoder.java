package unnamed;

/** The telemetry encoder of LogRecord055. */
public final class LogRecord055Encoder extends TelemetryEncoder {
    public static final LogRecord055Encoder INSTANCE = new LogRecord055Encoder();
}
