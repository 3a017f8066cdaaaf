package unnamed;

/** The telemetry encoder of EncodedMessage065. */
public final class EncodedMessage065Encoder extends TelemetryEncoder {
    public static final EncodedMessage065Encoder INSTANCE = new EncodedMessage065Encoder();
}
