package unnamed;

/** The telemetry encoder of LogRecord173. */
public final class LogRecord173Encoder extends TelemetryEncoder {
    public static final LogRecord173Encoder INSTANCE = new LogRecord173Encoder();
}
