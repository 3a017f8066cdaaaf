package unnamed;

/** The telemetry encoder of LogRecord152. */
public final class LogRecord152Encoder extends TelemetryEncoder {
    public static final LogRecord152Encoder INSTANCE = new LogRecord152Encoder();
}
