package unnamed;

/** The telemetry encoder of LogRecord190. */
public final class LogRecord190Encoder extends TelemetryEncoder {
    public static final LogRecord190Encoder INSTANCE = new LogRecord190Encoder();
}
