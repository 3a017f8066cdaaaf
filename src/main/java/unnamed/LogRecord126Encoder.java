package unnamed;

/** The telemetry encoder of LogRecord126. */
public final class LogRecord126Encoder extends TelemetryEncoder {
    public static final LogRecord126Encoder INSTANCE = new LogRecord126Encoder();
}
