package unnamed;

/** The telemetry encoder of LogRecord048. */
public final class LogRecord048Encoder extends TelemetryEncoder {
    public static final LogRecord048Encoder INSTANCE = new LogRecord048Encoder();
}
