package unnamed;

/** The telemetry encoder of EncodedMessage197. */
public final class EncodedMessage197Encoder extends TelemetryEncoder {
    public static final EncodedMessage197Encoder INSTANCE = new EncodedMessage197Encoder();
}
