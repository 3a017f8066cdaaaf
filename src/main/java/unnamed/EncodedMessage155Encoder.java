package unnamed;

/** The telemetry encoder of EncodedMessage155. */
public final class EncodedMessage155Encoder extends TelemetryEncoder {
    public static final EncodedMessage155Encoder INSTANCE = new EncodedMessage155Encoder();
}
