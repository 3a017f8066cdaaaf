package unnamed;

/** The telemetry encoder of LogRecord189. */
public final class LogRecord189Encoder extends TelemetryEncoder {
    public static final LogRecord189Encoder INSTANCE = new LogRecord189Encoder();
}
