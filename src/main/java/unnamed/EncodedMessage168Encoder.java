package unnamed;

/** The telemetry encoder of EncodedMessage168. */
public final class EncodedMessage168Encoder extends TelemetryEncoder {
    public static final EncodedMessage168Encoder INSTANCE = new EncodedMessage168Encoder();
}
