package unnamed;

/** The telemetry encoder of LogRecord072. */
public final class LogRecord072Encoder extends TelemetryEncoder {
    public static final LogRecord072Encoder INSTANCE = new LogRecord072Encoder();
}
