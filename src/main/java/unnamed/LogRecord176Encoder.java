package unnamed;

/** The telemetry encoder of LogRecord176. */
public final class LogRecord176Encoder extends TelemetryEncoder {
    public static final LogRecord176Encoder INSTANCE = new LogRecord176Encoder();
}
