package unnamed;

/** The telemetry encoder of LogRecord063. */
public final class LogRecord063Encoder extends TelemetryEncoder {
    public static final LogRecord063Encoder INSTANCE = new LogRecord063Encoder();
}
