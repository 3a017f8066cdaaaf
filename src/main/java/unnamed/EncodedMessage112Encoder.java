package unnamed;

/** The telemetry encoder of EncodedMessage112. */
public final class EncodedMessage112Encoder extends TelemetryEncoder {
    public static final EncodedMessage112Encoder INSTANCE = new EncodedMessage112Encoder();
}
