package unnamed;

/** The telemetry encoder of LogRecord185. */
public final class LogRecord185Encoder extends TelemetryEncoder {
    public static final LogRecord185Encoder INSTANCE = new LogRecord185Encoder();
}
