package unnamed;

/** The telemetry encoder of LogRecord135. */
public final class LogRecord135Encoder extends TelemetryEncoder {
    public static final LogRecord135Encoder INSTANCE = new LogRecord135Encoder();
}
