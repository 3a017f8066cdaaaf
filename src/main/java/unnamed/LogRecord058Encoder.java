package unnamed;

/** The telemetry encoder of LogRecord058. */
public final class LogRecord058Encoder extends TelemetryEncoder {
    public static final LogRecord058Encoder INSTANCE = new LogRecord058Encoder();
}
