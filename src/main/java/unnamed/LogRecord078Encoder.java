package unnamed;

/** The telemetry encoder of LogRecord078. */
public final class LogRecord078Encoder extends TelemetryEncoder {
    public static final LogRecord078Encoder INSTANCE = new LogRecord078Encoder();
}
