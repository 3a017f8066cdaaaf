package unnamed;

/** The telemetry encoder of EncodedMessage103. */
public final class EncodedMessage103Encoder extends TelemetryEncoder {
    public static final EncodedMessage103Encoder INSTANCE = new EncodedMessage103Encoder();
}
