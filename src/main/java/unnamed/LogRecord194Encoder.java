package unnamed;

/** The telemetry encoder of LogRecord194. */
public final class LogRecord194Encoder extends TelemetryEncoder {
    public static final LogRecord194Encoder INSTANCE = new LogRecord194Encoder();
}
