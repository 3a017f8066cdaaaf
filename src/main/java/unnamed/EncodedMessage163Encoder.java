package unnamed;

/** The telemetry encoder of EncodedMessage163. */
public final class EncodedMessage163Encoder extends TelemetryEncoder {
    public static final EncodedMessage163Encoder INSTANCE = new EncodedMessage163Encoder();
}
