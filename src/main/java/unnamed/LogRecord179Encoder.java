package unnamed;

/** The telemetry encoder of LogRecord179. */
public final class LogRecord179Encoder extends TelemetryEncoder {
    public static final LogRecord179Encoder INSTANCE = new LogRecord179Encoder();
}
