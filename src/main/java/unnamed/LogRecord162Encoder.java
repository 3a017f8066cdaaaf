package unnamed;

/** The telemetry encoder of LogRecord162. */
public final class LogRecord162Encoder extends TelemetryEncoder {
    public static final LogRecord162Encoder INSTANCE = new LogRecord162Encoder();
}
