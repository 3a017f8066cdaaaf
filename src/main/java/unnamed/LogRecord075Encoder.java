package unnamed;

/** The telemetry encoder of LogRecord075. */
public final class LogRecord075Encoder extends TelemetryEncoder {
    public static final LogRecord075Encoder INSTANCE = new LogRecord075Encoder();
}
