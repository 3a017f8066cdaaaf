package unnamed;

/** The telemetry encoder of LogRecord070. */
public final class LogRecord070Encoder extends TelemetryEncoder {
    public static final LogRecord070Encoder INSTANCE = new LogRecord070Encoder();
}
