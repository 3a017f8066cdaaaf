package unnamed;

/** The telemetry encoder of LogRecord105. */
public final class LogRecord105Encoder extends TelemetryEncoder {
    public static final LogRecord105Encoder INSTANCE = new LogRecord105Encoder();
}
