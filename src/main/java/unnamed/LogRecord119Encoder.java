package unnamed;

/** The telemetry encoder of LogRecord119. */
public final class LogRecord119Encoder extends TelemetryEncoder {
    public static final LogRecord119Encoder INSTANCE = new LogRecord119Encoder();
}
