package unnamed;

/** The telemetry encoder of LogRecord038. */
public final class LogRecord038Encoder extends TelemetryEncoder {
    public static final LogRecord038Encoder INSTANCE = new LogRecord038Encoder();
}
