package unnamed;

/** The telemetry encoder of LogRecord086. */
public final class LogRecord086Encoder extends TelemetryEncoder {
    public static final LogRecord086Encoder INSTANCE = new LogRecord086Encoder();
}
