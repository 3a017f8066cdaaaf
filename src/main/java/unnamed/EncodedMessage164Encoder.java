package unnamed;

/** The telemetry encoder of EncodedMessage164. */
public final class EncodedMessage164Encoder extends TelemetryEncoder {
    public static final EncodedMessage164Encoder INSTANCE = new EncodedMessage164Encoder();
}
