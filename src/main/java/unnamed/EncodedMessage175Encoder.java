package unnamed;

/** The telemetry encoder of EncodedMessage175. */
public final class EncodedMessage175Encoder extends TelemetryEncoder {
    public static final EncodedMessage175Encoder INSTANCE = new EncodedMessage175Encoder();
}
