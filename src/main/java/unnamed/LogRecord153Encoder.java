package unnamed;

/** The telemetry encoder of LogRecord153. */
public final class LogRecord153Encoder extends TelemetryEncoder {
    public static final LogRecord153Encoder INSTANCE = new LogRecord153Encoder();
}
