package unnamed;

/** The telemetry encoder of LogRecord068. */
public final class LogRecord068Encoder extends TelemetryEncoder {
    public static final LogRecord068Encoder INSTANCE = new LogRecord068Encoder();
}
