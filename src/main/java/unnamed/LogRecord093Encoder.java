package unnamed;

/** The telemetry encoder of LogRecord093. */
public final class LogRecord093Encoder extends TelemetryEncoder {
    public static final LogRecord093Encoder INSTANCE = new LogRecord093Encoder();
}
