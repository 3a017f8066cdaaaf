package unnamed;

/** The telemetry encoder of LogRecord087. */
public final class LogRecord087Encoder extends TelemetryEncoder {
    public static final LogRecord087Encoder INSTANCE = new LogRecord087Encoder();
}
