package unnamed;

/** The telemetry encoder of LogRecord144. */
public final class LogRecord144Encoder extends TelemetryEncoder {
    public static final LogRecord144Encoder INSTANCE = new LogRecord144Encoder();
}
