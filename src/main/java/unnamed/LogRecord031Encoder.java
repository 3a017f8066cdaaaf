package unnamed;

/** The telemetry encoder of LogRecord031. */
public final class LogRecord031Encoder extends TelemetryEncoder {
    public static final LogRecord031Encoder INSTANCE = new LogRecord031Encoder();
}
