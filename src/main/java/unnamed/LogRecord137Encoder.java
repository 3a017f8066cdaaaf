package unnamed;

/** The telemetry encoder of LogRecord137. */
public final class LogRecord137Encoder extends TelemetryEncoder {
    public static final LogRecord137Encoder INSTANCE = new LogRecord137Encoder();
}
