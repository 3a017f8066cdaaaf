package unnamed;

/** The telemetry encoder of LogRecord029. */
public final class LogRecord029Encoder extends TelemetryEncoder {
    public static final LogRecord029Encoder INSTANCE = new LogRecord029Encoder();
}
