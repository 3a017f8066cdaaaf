package unnamed;

/** The telemetry encoder of LogRecord159. */
public final class LogRecord159Encoder extends TelemetryEncoder {
    public static final LogRecord159Encoder INSTANCE = new LogRecord159Encoder();
}
