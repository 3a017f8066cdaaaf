package unnamed;

/** The telemetry encoder of LogRecord146. */
public final class LogRecord146Encoder extends TelemetryEncoder {
    public static final LogRecord146Encoder INSTANCE = new LogRecord146Encoder();
}
