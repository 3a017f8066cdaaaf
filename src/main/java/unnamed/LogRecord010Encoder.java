package unnamed;

/** The telemetry encoder of LogRecord010. */
public final class LogRecord010Encoder extends TelemetryEncoder {
    public static final LogRecord010Encoder INSTANCE = new LogRecord010Encoder();
}
