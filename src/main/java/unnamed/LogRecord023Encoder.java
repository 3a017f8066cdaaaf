package unnamed;

/** The telemetry encoder of LogRecord023. */
public final class LogRecord023Encoder extends TelemetryEncoder {
    public static final LogRecord023Encoder INSTANCE = new LogRecord023Encoder();
}
