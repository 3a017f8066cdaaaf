package unnamed;

/** The telemetry encoder of EncodedMessage072. */
public final class EncodedMessage072Encoder extends TelemetryEncoder {
    public static final EncodedMessage072Encoder INSTANCE = new EncodedMessage072Encoder();
}
