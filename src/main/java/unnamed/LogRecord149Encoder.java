package unnamed;

/** The telemetry encoder of LogRecord149. */
public final class LogRecord149Encoder extends TelemetryEncoder {
    public static final LogRecord149Encoder INSTANCE = new LogRecord149Encoder();
}
