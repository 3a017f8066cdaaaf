package unnamed;

/** The telemetry encoder of LogRecord115. */
public final class LogRecord115Encoder extends TelemetryEncoder {
    public static final LogRecord115Encoder INSTANCE = new LogRecord115Encoder();
}
