package unnamed;

/** The telemetry encoder of LogRecord199. */
public final class LogRecord199Encoder extends TelemetryEncoder {
    public static final LogRecord199Encoder INSTANCE = new LogRecord199Encoder();
}
