package unnamed;

/** The telemetry encoder of LogRecord049. */
public final class LogRecord049Encoder extends TelemetryEncoder {
    public static final LogRecord049Encoder INSTANCE = new LogRecord049Encoder();
}
